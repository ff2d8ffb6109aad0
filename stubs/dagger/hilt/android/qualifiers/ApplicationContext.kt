// Stands in for hilt-android's @ApplicationContext qualifier (an AAR).
package dagger.hilt.android.qualifiers

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
