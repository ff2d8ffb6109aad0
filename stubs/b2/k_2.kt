// Stands in for coil.request.ImageRequest under its R8 name: the request a result (l_2) answers.
package b2

class k_2
