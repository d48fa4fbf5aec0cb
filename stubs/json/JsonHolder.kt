// Stand-in for the Usercentrics SDK's JSON parser handle (imported from the scrambled package json); its callers hand it on and call nothing on it.
package json

class JsonHolder
