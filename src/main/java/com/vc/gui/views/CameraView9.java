/*
 * Hosts one SurfaceView child that shows the camera preview, sizes it to the camera image's aspect
 * ratio, and hands its surface to the video manager. The surface callbacks gate the preview:
 * surfaceCreated clears the holder's texture, surfaceChanged sets a triple of surface holder,
 * stored preview size and this view and then asks for capture, and surfaceDestroyed clears it
 * again. Each onLayout pass reads the camera image size into a shared static reference and asks
 * for capture again when the holder accepts a new size. Orientation events are listened to only
 * between surfaceCreated and surfaceDestroyed.
 */
package com.vc.gui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.vc.app.App;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.struct.Triple;
import com.vc.hwlib.sensors.ActivityOrientationListener;
import com.vc.hwlib.video.Camera1APIPreviewHolder;
import com.vc.hwlib.video.VideoSize;
import com.vc.interfaces.IVideoManager;
import com.vc.utils.SimpleMath;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("deprecation")
public class CameraView9 extends ViewGroup implements SurfaceHolder.Callback, View.OnTouchListener, ActivityOrientationListener.OnScreenOrientationListener
{
	private static final String TAG = "CameraView9";
	private static final boolean PRINT_LOG = false;
	private static final boolean PRINT_TOUCH_LOG = false;
	/**
	 * Static, so every instance shares the last camera image size. It starts invalid, is written
	 * by getPreviewRatio, and is read by onLayout and surfaceChanged.
	 */
	private static final AtomicReference<VideoSize> mPreviewSize = new AtomicReference<>(VideoSize.INVALID_SIZE);
	/**
	 * Fallback 4:3 ratio, used when the reduced camera ratio is not a valid size.
	 */
	private static final int DEFAULT_WIDTH_PREVIEW_RATIO = 4;
	private static final int DEFAULT_HEIGHT_PREVIEW_RATIO = 3;
	
	private final ActivityOrientationListener mOrientationEventListener;
	private final Camera1APIPreviewHolder<SurfaceHolder> previewHolder = new Camera1APIPreviewHolder<>();
	/**
	 * Field initializers run after the super constructor, so getContext() already returns the
	 * constructor's context here.
	 */
	private final SurfaceView mSurfaceView = new SurfaceView(getContext());
	
	public CameraView9(Context context)
	{
		super(context);
		setupSurfaceView();
		mOrientationEventListener = new ActivityOrientationListener(getContext());
		mOrientationEventListener.setListener(this);
	}

	public CameraView9(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setupSurfaceView();
		mOrientationEventListener = new ActivityOrientationListener(getContext());
		mOrientationEventListener.setListener(this);
	}

	public CameraView9(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setupSurfaceView();
		mOrientationEventListener = new ActivityOrientationListener(getContext());
		mOrientationEventListener.setListener(this);
	}
	
	/**
	 * The orientation value is not used; the holder's current texture and size decide what the
	 * capture request does.
	 */
	@Override
	public void onScreenOrientationChanged(int ori)
	{
		//Reinit camera preview size and start preview if need(if holder exist)
		getVideo().hardwareCameraCaptureAcquire(previewHolder);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if(App.getConfig().isPrintCameraViewStates)
			Log.e(TAG, "onMeasure. widthMeasureSpec = " + widthMeasureSpec + " heightMeasureSpec = " + heightMeasureSpec);
		
		// An exact spec gives the view the parent's size; otherwise the suggested minimum is used,
		// capped by an AT_MOST limit.
		setMeasuredDimension(
			resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
			resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}	

	@Override
	protected void onLayout(boolean isChanged, int l, int t, int r, int b)
	{
		if(App.getConfig().isPrintCameraViewStates)
			Log.e(TAG, "onLayout. changed = " + isChanged + " l = " + l + " t = " + t + " r = " + r + " b = " + b);
		
		if (getChildCount() > 0)
		{
			final View visibleView = getChildAt(0);			
			final boolean isPortraitScreen = isPortraitScreen();
				
			// A zero extent is raised to 1 so the sizes computed below stay positive.
			final int width = r - l == 0 ? 1 : r - l;
			final int height = b - t == 0 ? 1 : b - t;
			final int minSize = Math.min(width, height);
			
			// Besides returning the reduced ratio, this stores the raw camera size that updateSize
			// reads at the end of this method.
			final VideoSize previewRatio = getPreviewRatio();
			int widthPreviewRatio = previewRatio.isValidSize() ? previewRatio.width : DEFAULT_WIDTH_PREVIEW_RATIO;
			int heightPreviewRatio = previewRatio.isValidSize() ? previewRatio.height : DEFAULT_HEIGHT_PREVIEW_RATIO;
			final CameraPreviewState cameraPreviewState = App.getManagers().getAppLogic().getConferenceManager().getCameraPreviewState();
			// The preview size is a whole number of ratio units. For example, a 640x480 camera
			// reduces to 4:3; in portrait full screen with height 1920, baseCount = 1920 / 4 =
			// 480.
			final int divider = widthPreviewRatio;
			int baseCount;
			
			switch (cameraPreviewState)
			{
				case TOP_FRONT:
				case TOP_BACK:
				case FULL_SCREEN:
					baseCount = isPortraitScreen ? height / divider : width / divider;
					break;
				default:
					baseCount = minSize / divider;
					break;
			}
			
			// Clamped so the preview sizes are at least the ratio terms and never 0, which would
			// make the divisions in the fit step below divide by zero.
			if(baseCount == 0)
				baseCount = 1;
			
			// In portrait the ratio is swapped, so the long ratio term becomes the height: 480 * 4
			// = 1920 high and 480 * 3 = 1440 wide.
			final int mPreviewHeight = isPortraitScreen ? baseCount * widthPreviewRatio : baseCount * heightPreviewRatio;
			final int mPreviewWidth = isPortraitScreen ? baseCount * heightPreviewRatio : baseCount * widthPreviewRatio;
			
			if(App.getConfig().isPrintCameraViewStates)
				Log.e(TAG, "onLayout. width = " + (width) + " height = " + (height) + " previewWidth = " + mPreviewWidth + " previewHeight = " + mPreviewHeight);
			
			switch (cameraPreviewState)
			{
				case TOP_FRONT:
				case TOP_BACK:
				case FULL_SCREEN:
					// Compares aspect ratios by cross-multiplying. If the view is wider than the
					// preview, the child fills the height and is centred horizontally; otherwise
					// it fills the width and is centred vertically. With a 1080x1920 view and a
					// 1440x1920 preview, 2073600 < 2764800, so midSize = 1080 * 1920 / 1440 = 1440
					// and the child spans y 240 to 1680.
					if (width * mPreviewHeight > height * mPreviewWidth)
					{
						int midSize = height * mPreviewWidth / mPreviewHeight;
						visibleView.layout((width - midSize) / 2, 0, (width + midSize) / 2, height);
					}
					else
					{
						int midSize = width * mPreviewHeight / mPreviewWidth;
						visibleView.layout(0, (height - midSize) / 2, width, (height + midSize) / 2);
					}
					break;
				default:
					// Other preview states pin the child to the bottom-left corner at the computed
					// preview size.
					visibleView.layout(0, height - mPreviewHeight, mPreviewWidth, height);
					break;
			}
		}
		
		// Runs even with no child; the holder alone decides whether the stored size counts as a
		// change.
		if(previewHolder.updateSize(mPreviewSize.get()))
		{
			//Start camera preview right now
			getVideo().hardwareCameraCaptureAcquire(previewHolder);
		}
	}

	/**
	 * Reduces the camera image size by its gcd; for example, 1280x720 with gcd 80 gives 16:9.
	 */
	private VideoSize getPreviewRatio()
	{
		final VideoSize previewSize = getVideo().getCameraPreviewParameters().cameraImageSize;
		mPreviewSize.set(previewSize);
		
		int gcd = SimpleMath.gcd(previewSize.width, previewSize.height);
		
		if(App.getConfig().isPrintCameraViewStates)
			Log.i(TAG, "getPreviewRatio. width = " + previewSize.width + " height = " + previewSize.height + " gcd = " + gcd);
		
		return new VideoSize(previewSize.width / gcd, previewSize.height / gcd);
	}

	
	/**
	 * Reads the orientation from the application context's resources, not from this view's
	 * context.
	 */
	private boolean isPortraitScreen()
	{
	    return App.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Push-buffer type is set only on API level 10 and below. The view registers itself for
	 * surface callbacks.
	 */
	private void setupSurfaceView()
	{
		addView(mSurfaceView);
		SurfaceHolder holder = mSurfaceView.getHolder();

		if (Build.VERSION.SDK_INT <= 10)
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		holder.setFormat(PixelFormat.TRANSLUCENT);
		holder.addCallback(this);
	}

	/**
	 * Until surfaceChanged supplies a holder and size, the cleared texture keeps capture from
	 * drawing to this surface.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		//Stop camera preview right now
		previewHolder.setTexture(null);
		
		if(App.getConfig().isPrintCameraViewStates)
			Log.e(TAG, "surfaceCreated. Forbid start camera preview(tc_wait for surfaceChanged). view = " + this + " surface holder = " + holder);

		mOrientationEventListener.enable();		
	}
		
	
	
	/**
	 * requestLayout only schedules a new pass, so the triple below takes mPreviewSize as stored by
	 * the previous layout.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		/**
		 * This function will be call always after surfaceCreated() 
		 * */
		requestLayout();
		if(holder != null)
		{
			previewHolder.setTexture(Triple.create(holder, mPreviewSize.get(), this));
			if(App.getConfig().isPrintCameraViewStates)
				Log.e(TAG, "surfaceChanged. Allow start camera preview. view = " + this + " surface holder = " + holder);
			
			//Re-run camera preview
			getVideo().hardwareCameraCaptureAcquire(previewHolder);
		}
		else
		{
			if(App.getConfig().isPrintCameraViewStates)
				Log.e(TAG, "surfaceChanged. Forbid start camera preview. view = " + this + " surface holder = " + holder);
		}
	}
	
	/**
	 * Looked up through the app's managers on every call rather than cached.
	 */
	private IVideoManager getVideo()
	{
		return App.getManagers().getHardware().getVideo();
	}

	/**
	 * Reverses surfaceCreated: stops orientation events and clears the texture the capture draws
	 * into.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		if(App.getConfig().isPrintCameraViewStates)
			Log.e(TAG, "surfaceDestroyed. Forbid start camera preview. view = " + this + " surface holder = " + holder);
		
		mOrientationEventListener.disable();
		previewHolder.setTexture(null);
	}

	/**
	 * Only logs, and only when PRINT_TOUCH_LOG is set. A multi-pointer move walks every pointer;
	 * any other action reads the pointer at the action index. Scroll values are coordinates
	 * divided by the view size, and false is returned so the event is never consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		final int deviceId = event.getDeviceId();
		
		final int pointersCount = event.getPointerCount();
		final int upPointerIndex = event.getActionIndex();
		final int maskedAction = event.getActionMasked();
		
		int width = getWidth();
		int height = getHeight();
		
		// foreach all active pointers
		if(maskedAction == MotionEvent.ACTION_MOVE && pointersCount > 1)
		{
			for (int index = 0; index < pointersCount; index++)
			{
				int id = event.getPointerId(index);
				float x = event.getX(index);
				float y = event.getY(index);
				float p = event.getPressure(index);

				if(PRINT_TOUCH_LOG)
					Log.e(TAG, "\nMOVE[" + index + "] id=" + id + ", x=" + x + ", y=" + y + ", p=" + p + " MATCH= " + deviceId + 
						" scroll x= " + x / width + " y= " + y / height);
			}
		}
		else
		{
			int id = event.getPointerId(upPointerIndex);
			float x = event.getX(upPointerIndex);
			float y = event.getY(upPointerIndex);
			float p = event.getPressure(upPointerIndex);

			if(PRINT_TOUCH_LOG)
				Log.e(TAG, "\n" + "[" + upPointerIndex + "] id=" + id + ", x=" + x + ", y=" + y + ", p=" + p + " MATCH= " + deviceId +
					" scroll x= " + x / width + " y= " + y / height);
		}
		
		return false;
	}
	

	/**
	 * Returning false means this view never consumes its own touch events.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}

	@Override
	public void onUpheaval()
	{
		
	}
}
