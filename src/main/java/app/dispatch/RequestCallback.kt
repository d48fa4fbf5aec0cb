package app.dispatch

import com.facebook.GraphRequest

/**
* Lets a recipient know which GraphRequest the work that follows belongs to.
*/
interface RequestCallback {
    /**
    * Tells the recipient which GraphRequest is now the current one.
    * @param request the current GraphRequest, or null
    */
    fun setCurrentRequest(request: GraphRequest?)
}
