// Stands in for the renamed opt-in meta-annotation app.support.InternalApi carries.
package stdlib

annotation class OptInRequirement
