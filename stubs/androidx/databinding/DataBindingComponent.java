// Stands in for the data-binding runtime's DataBindingComponent: the component type that binding
// constructors and mappers take.
package androidx.databinding;

public interface DataBindingComponent {
}
