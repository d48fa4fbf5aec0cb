// RegisterMaskView's register-button statement from another version: it constructs com.google.android.material.snackbar.a_2(2, this, context), an R8 class that exists nowhere (vendored NOTE 465; its job is only readable at this call site and the tree has no register entry of that form); moved out unchanged so that RegisterMaskView compiles. Not built.

import com.google.android.material.snackbar.a_2

        binding?.btnRegister?.setOnClickListener(a_2(2, this, context))
