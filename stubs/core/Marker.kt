// Stands in for the marker annotation the callbacks interfaces carry (no members).
package core

annotation class Marker
