// Stands in for coil.request.ImageResult under its R8 name: a() gives the request it answers.
package b2

abstract class l_2 {
    abstract fun a(): k_2
}
