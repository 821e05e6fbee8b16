// Stands in for the data-binding runtime's DataBindingComponent (a.j.d_2): the component type that
// binding constructors take.
package a.j;

public interface d_2 {
}
