// Stands in for compose-runtime-saveable's Saver(save, restore) under a renamed name; the third
// argument is the int R8's merged class takes beside them.
package saver

class Saver(val save: Function2<*, *, *>, val restore: Function1<*, *>, kind: Int)
