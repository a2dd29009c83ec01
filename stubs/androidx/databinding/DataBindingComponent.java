// Stand-in for the Android data-binding runtime (not served): the component interface that
// generated bindings pass around. The project defines no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
