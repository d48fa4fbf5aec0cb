// Stand-in for the Usercentrics SDK's endpoint resolver (imported from the scrambled package network): the base URL of the consent services.
package network

interface NetworkResolver {
    fun getServicesUrlV3(): String
}
