// Stand-in for androidx databinding-runtime (DataBindingComponent), not served on Maven Central here.
// The app declares no binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
