// Stands in for the data-binding runtime's DataBindingComponent as DataBindingMapper names it. It
// is the same component as a.j.d_2, so a mapper can hand it to the binding constructors.
package lib.databinding;

import a.j.d_2;

public interface BindingComponent extends d_2 {
}
