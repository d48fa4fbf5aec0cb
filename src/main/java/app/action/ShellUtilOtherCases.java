// A field of app.action.ShellUtil from another version, moved out unchanged so that ShellUtil compiles: nothing reads it, and its type androidx.camera.core.n0_2 exists nowhere. Not built.
import androidx.camera.core.n0_2;

    public n0_2 observer;
