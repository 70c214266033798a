/*
 * At construction, unless serializersModule equals g_2.a(), it builds a c1_2 from the
 * configuration's validation mode and key and passes it to the module's a method.
 */
package json.stream

import kotlinx.serialization.json.internal.c1_2
import kotlinx.serialization.modules.e_2

class ModuleAwareJsonEncoder(
    configuration: JsonConfiguration,
    module: e_2
) : AbstractJsonEncoder(configuration, module, null)  {

    init { initModuleWriter() }

    fun initModuleWriter() {
        if (serializersModule == kotlinx.serialization.modules.g_2.a()) return

        val moduleWriter = c1_2(configuration.validationMode, configuration.validationKey)

        serializersModule.a(moduleWriter)
    }
}
