/*
 * Looks up a nullable TemplateNode for a string key.
 */
package app.resources2

import com.kuaishou.flex.template.TemplateNode

interface TemplateProvider {
    fun createTemplateNode(key: String): TemplateNode?
}
