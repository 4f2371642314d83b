/*
 * Captures the full generic type List<String>, so loading keeps the element type.
 */
package resource.config

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
