// Stands in for an R8-renamed marker annotation put on app.callbacks interfaces.
package S3

annotation class n0_2
