// Stands in for coil.decode.DataSource under its R8 name: where an image came from.
package T1

enum class f_2 { MEMORY_CACHE, MEMORY, DISK, NETWORK }
