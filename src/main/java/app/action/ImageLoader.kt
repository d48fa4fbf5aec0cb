package app.action

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.dispatch2.CallbackDispatcher
import app.lambdas.LambdaDispatcher
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import image.RoundedCornersTransform
import manager.RequestManagerLookup
import target.SizedPreloadTarget
import target.Target
import transformations.CornerRadiusTransformation
import transition.Transition2
import util.Preconditions
import util.ThreadChecks

/**
 *  图片加载工具封装，借助Glide
 */
object ImageLoader {

    fun loadImage(imageView: ImageView, errorResourceId: Int, topRadius: Int, bottomRadius: Int) {
        val context = imageView.context
        Preconditions.checkNotNull(
            context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        val retriever = Glide.b(context).f
        val requestManager: RequestManager
        // 根据 View 所在的 Fragment 或 Activity 选择 RequestManager
        if (ThreadChecks.isOnBackgroundThread()) {
            requestManager = retriever.getForContext(imageView.context.applicationContext)
        } else {
            Preconditions.checkNotNull(imageView.context, "Unable to obtain a request manager for a view without a Context")
            val activity = RequestManagerLookup.findActivity(imageView.context)
            if (activity != null) {
                if (activity is FragmentActivity) {
                    val supportFragments: ArrayMap<View, Fragment> = retriever.supportFragmentsByView
                    supportFragments.clear()
                    RequestManagerLookup.collectSupportFragments(activity.supportFragmentManager.fragments, supportFragments)
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    var fragment: Fragment? = null
                    var current: View = imageView
                    while (current != contentView) {
                        fragment = supportFragments[current]
                        if (fragment != null || current.parent !is View) {
                            break
                        }
                        current = current.parent as View
                    }
                    supportFragments.clear()
                    if (fragment != null) {
                        requestManager = retriever.getForFragment(fragment)
                    } else if (ThreadChecks.isOnBackgroundThread()) {
                        requestManager = retriever.getForContext(activity.applicationContext)
                    } else {
                        if (activity.isDestroyed) {
                            throw IllegalArgumentException("You cannot start a load for a destroyed activity")
                        }
                        requestManager = retriever.getForSupportFragmentManager(
                            activity, activity.supportFragmentManager, null,
                            RequestManagerLookup.isActivityVisible(activity)
                        )
                    }
                } else {
                    val fragments: ArrayMap<View, android.app.Fragment> = retriever.fragmentsByView
                    fragments.clear()
                    retriever.collectFragments(activity.fragmentManager, fragments)
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    var fragment: android.app.Fragment? = null
                    var current: View = imageView
                    while (current != contentView) {
                        fragment = fragments[current]
                        if (fragment != null || current.parent !is View) {
                            break
                        }
                        current = current.parent as View
                    }
                    fragments.clear()
                    if (fragment == null) {
                        if (ThreadChecks.isOnBackgroundThread()) {
                            requestManager = retriever.getForContext(activity.applicationContext)
                        } else {
                            if (activity.isDestroyed) {
                                throw IllegalArgumentException("You cannot start a load for a destroyed activity")
                            }
                            requestManager = retriever.getForFragmentManager(
                                activity, activity.fragmentManager, null,
                                RequestManagerLookup.isActivityVisible(activity)
                            )
                        }
                    } else {
                        if (fragment.activity == null) {
                            throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                        }
                        if (!ThreadChecks.isOnBackgroundThread()) {
                            val childFragmentManager = fragment.childFragmentManager
                            requestManager = retriever.getForFragmentManager(
                                fragment.activity, childFragmentManager, fragment, fragment.isVisible
                            )
                        } else {
                            requestManager = retriever.getForContext(fragment.activity.applicationContext)
                        }
                    }
                }
            } else {
                requestManager = retriever.getForContext(imageView.context.applicationContext)
            }
        }
        requestManager.a(Drawable::class.java)
            .z(errorResourceId)
            .p(RoundedCornersTransform(imageView, topRadius, bottomRadius), true)
            .x(DrawableViewTarget(imageView))
    }

    fun loadImageWithCallbacks(
            urlString: String,
            placeholderDrawable: Drawable?,
            allowDiskCaching: Boolean,
            diskCache: CacheStrategy,
            height: Int, complete: Function2<Float, Drawable?, Unit>,
            onError: Function1<Drawable?, Unit>?,
            onStart: Function1<Drawable?, Unit>?
    ) {
        Glide.e(BaseApplication.instance)
                .m(RewardParamsHelper.resolveUrl(urlString))
                .i(placeholderDrawable)
                .o(allowDiskCaching)
                .d(diskCache)
                .let {
                    if (height > 0) {
                        it.p(CornerRadiusTransformation(height), true)
                    } else {
                        it
                    }
                }
                .x(object : Target<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE) {
                    override fun onResourceReady(resource: Drawable, glideAnimation: Transition2<in Drawable>?) {
                        val drawable = resource
                        val vertical = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                        complete.invoke(vertical, drawable)
                    }

                    override fun onLoadFailed(placeholder: Drawable?) {
                        onStart?.invoke(placeholder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        onError?.invoke(placeholder)
                    }
                })
    }


    // 掩码中对应的位被置上时，该参数按空值处理
    fun loadImageSimple(url: String, completionHandler: Function2<Float, Drawable?, Unit>, onLoadStarted: LambdaDispatcher?, maskWallpaperErrorDialogShowCount: Int) {
        loadImageWithCallbacks(url, null, false, CacheStrategy.RESOURCE, 0, completionHandler, null, if (maskWallpaperErrorDialogShowCount and 0x80 != 0) null else onLoadStarted)
    }

    fun loadImageWithDefaults(
            urlString: String,
            placeholderDrawable: Drawable?,
            height: Int, action: Function2<Float, Drawable?, Unit>,
            onLoadFailed: CallbackDispatcher?,
            maskWallpaperErrorDialogShowCount: Int
    ) {
        loadImageWithCallbacks(
                urlString, if (maskWallpaperErrorDialogShowCount and 2 == 0){ placeholderDrawable} else { null },
                true, CacheStrategy.NONE,
                if (maskWallpaperErrorDialogShowCount and 4 == 0){ height} else { 0 }, action,
                if (maskWallpaperErrorDialogShowCount and 0x10 == 0){ onLoadFailed} else { null },
                null
        )
    }


    fun loadImageSized(width: Int, height: Int, urlString: String) {
        Glide.e(BaseApplication.instance)
            .m(RewardParamsHelper.resolveUrl(urlString))
            .d(CacheStrategy.ALL)
            .apply {
                if (width != 0 && height != 0) {
                    x(SizedPreloadTarget<Drawable>(t, width, height))
                } else {
                    x(SizedPreloadTarget<Drawable>(t, Int.MIN_VALUE, Int.MIN_VALUE))
                }
            }
    }

}
