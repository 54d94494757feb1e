package android.databinding;

/**
 * What the data-binding compiler generates beside DataBinderMapper: the component that would carry
 * instance binding adapters. Every @BindingAdapter of this project is static, so it has no members.
 */
public interface DataBindingComponent {
}
