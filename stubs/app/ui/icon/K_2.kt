// Stands in for an R8-renamed marker annotation that app.annotations puts on its annotation classes.
package app.ui.icon

annotation class K_2
