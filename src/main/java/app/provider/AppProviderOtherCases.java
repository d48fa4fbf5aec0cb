// AppProvider.openAboutPage's statement of another version (the rating prompt posted 3 s later): androidx.appcompat.app.a_2 exists nowhere and the tree's rating-prompt copies are left out (README); moved out unchanged. Not built.
            // The bare Handler binds to the calling thread's Looper, so this must run on a thread
            // that has one. The task (the rating prompt) fires 3 seconds later.
            new Handler().postDelayed(new androidx.appcompat.app.a_2(activity, 26), 3000L);
