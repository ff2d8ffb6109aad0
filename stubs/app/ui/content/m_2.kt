// Stands in for an R8-renamed marker annotation that app.ui.content.Marker carries.
package app.ui.content

annotation class m_2
