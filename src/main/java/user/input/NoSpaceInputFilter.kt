/*
 * Rejects any inserted text containing a space. Returning "" drops the whole insertion, while null
 * accepts it unchanged.
 */
package user.input

import android.text.InputFilter
import android.text.Spanned

class NoSpaceInputFilter :InputFilter{

    override fun filter(source: CharSequence?,start:Int,end:Int,dest:Spanned?,dStart:Int,dEnd:Int): CharSequence? {
        if(source!=null&& source.contains(" ")){
            return ""
        }
        return null
    }
}
