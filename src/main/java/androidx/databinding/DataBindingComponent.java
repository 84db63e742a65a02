package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate. The layouts of this app use only static
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
