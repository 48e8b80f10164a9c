package marker

/** Marks a data model class (PushMessage); carries no behaviour. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ModelMarker
