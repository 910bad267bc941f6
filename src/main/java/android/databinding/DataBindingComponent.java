package android.databinding;

/**
 * Generated in an app build; this app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
