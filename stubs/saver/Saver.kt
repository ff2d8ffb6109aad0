// Stands in for compose-runtime-saveable's Saver(save, restore) under a renamed name (and an int the
// callers' build adds).
package saver

class Saver(val save: Function2<*, *, *>, val restore: Function1<*, *>, kind: Int)
