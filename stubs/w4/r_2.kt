// Stands in for an R8-renamed marker annotation on app.config.JsonHolder's companion.
package w4

annotation class r_2
