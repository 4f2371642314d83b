package neptune.flutter

/**
 * A Flutter host screen that can let go of the shared engine when the Dart side asks ("detach" on
 * neptune_json).
 */
interface DetachableActivity {
    fun detach()
}
