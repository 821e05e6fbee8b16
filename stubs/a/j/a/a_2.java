// Stands in for the data-binding runtime's R class (a.j.a.a_2): the id under which a root view
// keeps its binding. A tag key must be an app resource id, so it is the app's own id.
package a.j.a;

import com.daldania.at800.R;

public class a_2 {
    public static final int dataBinding = R.id.dataBinding;
}
