// Stands in for hilt-android's @HiltViewModel (an AAR); the view models are built by the
// app's generated components in …/tv/app, so the annotation only marks them.
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HiltViewModel
