// Stand-in for android.databinding.DataBindingComponent, which the data-binding compiler normally
// generates per app: this project's bindings use only static adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
