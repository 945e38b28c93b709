package android.databinding;

/**
 * The data binding compiler's per-app component: the app declares no binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
