// Stands in for an R8-renamed library interface that app.callbacks.ExtendedAction extends (no members called).
package S3

interface S0_2
