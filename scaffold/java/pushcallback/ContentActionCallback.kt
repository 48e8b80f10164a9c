/* Merge scaffold (drop at merge): placeholder so NativePushManager compiles until helper "push" lands the real class. */
package pushcallback

class ContentActionCallback : com.heytap.msp.push.callback.ICallBackResultService {
    override fun onRegister(responseCode: Int, registerID: String?) {}
}
