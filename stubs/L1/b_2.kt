// Stands in for tv-material3's Border under its R8 name: Border(border, shape).
package L1

class b_2(border: Any?, shape: Any?)
