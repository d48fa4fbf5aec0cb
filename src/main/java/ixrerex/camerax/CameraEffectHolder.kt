// Written for the vendored SDK copy: stands in for the ixrerex SDK's holder of the current preview effect.
package ixrerex.camerax

interface CameraEffectHandler

class CameraEffectHolder : CameraEffectHandler {
    var effect: CameraXEffect? = null
}
