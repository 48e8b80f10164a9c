/* Data-binding glue the data-binding compiler would generate (it is not served; databinding-runtime
   9.0.0 is): the app declares no instance binding adapters, so the component is empty. */
package androidx.databinding;

public interface DataBindingComponent {
}
