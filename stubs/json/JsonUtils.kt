// Stand-in for the Usercentrics SDK's JSON helpers (imported from the scrambled package json): the shared parser, lenient about keys it does not know.
package json

import kotlinx.serialization.json.Json

object JsonUtils {
    val defaultJson: Json = Json { ignoreUnknownKeys = true }
    val json: Json = defaultJson
}
