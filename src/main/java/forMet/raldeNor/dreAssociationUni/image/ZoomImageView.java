/*
 * An image view that can be pinch-zoomed and dragged, and that keeps its drawable inside a square
 * frame inset by a padding. On the first global layout that has a drawable, it picks a fit scale
 * from the drawable and screen sizes, centres the image and records the zoom bounds. After that,
 * touch events go to the gesture detector, then to the scale detector, then to a drag handler that
 * averages the pointer positions. Each change is made on the one shared matrix, clamped against
 * the padded frame by fixTranslation and applied with setImageMatrix.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class ZoomImageView
		extends ImageView
		implements ScaleGestureDetector.OnScaleGestureListener,
				View.OnTouchListener,
				ViewTreeObserver.OnGlobalLayoutListener
{
	private static final String			logTag					= "";
	/**
	 * Static, so every instance shares it, and each initial fit overwrites it with four times that
	 * view's fit scale; onScale never lets the scale grow past it.
	 */
	public static float					maxScale				= 4f;
	/**
	 * Static and shared like maxScale, and set to 0.8 times the fit scale on each initial fit.
	 */
	static float						minScale				= 2f;
	/**
	 * After the first fit this holds the fit scale, not the live scale (getCurrentScale reads that
	 * from the matrix), and onScale uses it as the floor when zooming out.
	 */
	float								currentScale			= 1f;
	/**
	 * Stays true until onGlobalLayout has had a drawable to fit, so a layout pass with no drawable
	 * is simply retried on the next one.
	 */
	private boolean						needsInitialFit			= true;
	/**
	 * Reused buffer for Matrix.getValues, so no array is allocated on each scale read.
	 */
	private final float[]				matrixValues			= new float[ 9 ];
	private ScaleGestureDetector		scaleDetector			= null;
	final Matrix						matrix					= new Matrix();
	private GestureDetector				gestureDetector;
	/**
	 * The pointer count and averaged focus from the previous touch event; when the count changes,
	 * the focus is re-seeded so that adding or lifting a finger does not make the image jump.
	 */
	private int							lastPointerCount;
	private int							touchSlop;
	private float						lastFocusX;
	private float						lastFocusY;
	private boolean						isDragging;
	boolean								needsFit;
	private Context						context;
	private int							horizontalPadding;
	/**
	 * Not set from outside; onGlobalLayout derives it so that the padded frame is square.
	 */
	private int							verticalPadding;
	
	public ZoomImageView( Context context )
	{
		this( context, null );
		this.context = context;
	}
	
	public ZoomImageView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		this.context = context;
		setScaleType( ScaleType.MATRIX );
		gestureDetector = new GestureDetector( context, new DoubleTapListener( this ) );
		scaleDetector = new ScaleGestureDetector( context, this );
		setOnTouchListener( this );
	}
	
	/**
	 * Only clamps an axis whose displayed size covers the padded frame, with 0.01 of tolerance,
	 * pulling back whichever edge has left a gap. Example: view width 1080, padding 40, image
	 * spans 100 to 1200: left 100 > 40, so deltaX = -60. If both edges have gaps, the right-edge
	 * result overwrites the left one.
	 */
	final void fixTranslation( )
	{
		RectF rect = getDisplayRect( );
		int width = getWidth( );
		int height = getHeight( );
		LogUtil.logDebug( logTag, StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ) + rect.width( )
				+ StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ) + ( width - horizontalPadding * 2 ) );
		float deltaX = 0, deltaY = 0;
		if ( rect.width( ) + 0.01 >= width - horizontalPadding * 2 )
		{
			if ( rect.left > horizontalPadding )
			{
				deltaX = -rect.left + horizontalPadding;
			}
			if ( rect.right < width - horizontalPadding )
			{
				deltaX = width - horizontalPadding - rect.right;
			}
		}
		if ( rect.height( ) + 0.01 >= height - verticalPadding * 2 )
		{
			if ( rect.top > verticalPadding )
			{
				deltaY = -rect.top + verticalPadding;
			}
			if ( rect.bottom < height - verticalPadding )
			{
				deltaY = height - verticalPadding - rect.bottom;
			}
		}
		matrix.postTranslate( deltaX, deltaY );
	}
	
	private boolean exceedsTouchSlop( float dx, float dy )
	{
		return Math.sqrt( dx * dx + dy * dy ) >= touchSlop;
	}
	
	/**
	 * Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle; with
	 * no drawable it returns an empty rectangle at the origin.
	 */
	private RectF getDisplayRect( )
	{
		Matrix m = matrix;
		RectF rect = new RectF( );
		Drawable d = getDrawable( );
		if ( null != d )
		{
			rect.set( 0, 0, d.getIntrinsicWidth( ), d.getIntrinsicHeight( ) );
			m.mapRect( rect );
		}
		return rect;
	}
	
	/**
	 * Sets only the horizontal inset; it must be called before the first fit to affect
	 * verticalPadding and the initial scale.
	 */
	public void setImagePadding( int padding )
	{
		horizontalPadding = padding;
	}
	
	@Override
	protected void onAttachedToWindow( )
	{
		super.onAttachedToWindow( );
		getViewTreeObserver( ).addOnGlobalLayoutListener( this );
	}
	
	@Override
	protected void onDetachedFromWindow( )
	{
		super.onDetachedFromWindow( );
		getViewTreeObserver( ).removeGlobalOnLayoutListener( this );
	}
	
	@Override
	public void onGlobalLayout( )
	{
		// Runs once, on the first layout that has a drawable.
		if ( needsInitialFit )
		{
			Drawable drawable = getDrawable( );
			if ( null == drawable )
				return;
			// Makes the padded height equal the padded width. Example: view 1080x1920 with padding
			// 40 gives an inner width of 1000 and vertical padding (1920 - 1000) / 2 = 460, so the
			// frame is 1000x1000.
			verticalPadding = ( getHeight( ) - ( getWidth( ) - horizontalPadding * 2 ) ) / 2;
			DisplayMetrics metrics = new DisplayMetrics( );
			( (WindowManager) context.getSystemService( StringDecoder.decodeByteLast( new byte[]{}, new byte[]{}, (byte) 81 ) ) )
					.getDefaultDisplay( ).getMetrics( metrics );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ) + metrics.widthPixels );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + metrics.heightPixels );
			int screenWidth = metrics.widthPixels;
			int screenHeight = metrics.heightPixels;
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteLast( new byte[]{}, new byte[]{}, (byte) 81 ) + screenWidth );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + screenHeight );
			int width = drawable.getIntrinsicWidth( );
			int height = drawable.getIntrinsicHeight( );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + width );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + height );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + ( getWidth( ) - horizontalPadding * 2 ) );
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + ( getHeight( ) - verticalPadding * 2 ) );
			// pick the initial scale so the image fits the padded area
			float widthScale = 1f, heightScale = 1f;
			if ( width < screenWidth - horizontalPadding * 2 && height > screenHeight - verticalPadding * 2 )
			{
				widthScale = ( screenWidth * 1.0f - horizontalPadding * 2 ) / width;
				LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
						StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ) + widthScale );
			}
			if ( height < screenHeight - verticalPadding * 2 && width > screenWidth - horizontalPadding * 2 )
			{
				// For a short, wide image, the height ratio is stored in widthScale because one
				// uniform scale is applied to both axes.
				widthScale = ( screenHeight * 1.0f - verticalPadding * 2 ) / height;
				LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
						StringDecoder.decodeByteLast( new byte[]{}, new byte[]{}, (byte) 81 ) + widthScale );
			}
			if ( width < screenWidth - horizontalPadding * 2
					&& height < screenHeight - verticalPadding * 2 )
			{
				widthScale = ( screenWidth * 1.0f - horizontalPadding * 2 ) / width;
				heightScale = ( screenHeight * 1.0f - verticalPadding * 2 ) / height;
				widthScale = Math.max( widthScale, heightScale );
				LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
						StringDecoder.decodeByteMiddle( new byte[]{}, (byte) 81, new byte[]{} ) + widthScale );
			}
			if ( width > screenWidth - horizontalPadding * 2
					&& height > screenHeight - verticalPadding * 2 )
			{
				// When both sides are too large, the full screen size is used without padding, and
				// the smaller ratio keeps the whole image on screen.
				widthScale = screenWidth * 1.0f / width;
				heightScale = screenHeight * 1.0f / height;
				widthScale = Math.min( widthScale, heightScale );
				LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
						StringDecoder.decodeByteLast( new byte[]{}, new byte[]{}, (byte) 81 ) + widthScale );
			}
			LogUtil.logDebug( StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ),
					StringDecoder.decodeByteFirst( (byte) 81, new byte[]{}, new byte[]{} ) + widthScale );
			// In the example above, currentScale becomes 2.5, minScale 2.0 and maxScale 10.
			currentScale = widthScale;
			minScale = widthScale * 0.8f;
			maxScale = widthScale * 4;
			// Centres the unscaled image on the screen using integer division, then scales it
			// about the screen centre so that it stays centred.
			matrix.postTranslate( ( screenWidth - width ) / 2, ( screenHeight - height ) / 2 );
			matrix.postScale( widthScale, widthScale, screenWidth / 2, screenHeight / 2 );
			setImageMatrix( matrix );
			needsInitialFit = false;
		}
	}
	
	@Override
	public boolean onScale( ScaleGestureDetector detector )
	{
		float scale = getCurrentScale( );
		float scaleFactor = detector.getScaleFactor( );
		if ( null == getDrawable( ) )
			return true;
		// Zooming in is allowed only below maxScale, and zooming out only above the fit scale; the
		// factor is then trimmed so one step cannot cross either bound. Example: scale 9 with
		// factor 1.5 would give 13.5, so the factor becomes 10/9 and the scale lands exactly on
		// 10.
		if ( ( scale < maxScale && scaleFactor > 1 )
				|| ( scale > currentScale && scaleFactor < 1 ) )
		{
			if ( scaleFactor * scale < currentScale )
			{
				scaleFactor = currentScale / scale;
			}
			if ( scaleFactor * scale > maxScale )
			{
				scaleFactor = maxScale / scale;
			}
			matrix.postScale( scaleFactor, scaleFactor, detector.getFocusX( ), detector.getFocusY( ) );
			fixTranslation( );
			setImageMatrix( matrix );
		}
		return true;
	}
	
	@Override
	public boolean onScaleBegin( ScaleGestureDetector detector )
	{
		return true;
	}
	
	@Override
	public void onScaleEnd( ScaleGestureDetector detector )
	{}
	
	@Override
	public boolean onTouch( View v, MotionEvent event )
	{
		// When the gesture detector consumes an event, the scale detector and the drag logic do
		// not see it.
		if ( gestureDetector.onTouchEvent( event ) )
		{
			return true;
		}
		scaleDetector.onTouchEvent( event );
		
		// The drag focus is the mean of all pointer positions, so a two-finger pinch also pans by
		// the movement of its centre.
		float x = 0, y = 0;
		final int pointerCount = event.getPointerCount( );
		for ( int i = 0; i < pointerCount; i++ )
		{
			x += event.getX( i );
			y += event.getY( i );
		}
		x = x / pointerCount;
		y = y / pointerCount;
		
		if ( pointerCount != lastPointerCount )
		{
			isDragging = false;
			lastFocusX = x;
			lastFocusY = y;
		}
		lastPointerCount = pointerCount;
		switch ( event.getAction( ) )
		{
			case MotionEvent.ACTION_MOVE:
			{
				float dx = x - lastFocusX, dy = y - lastFocusY;
				
				if ( !isDragging )
				{
					// Dragging starts only once the movement since the last focus reaches
					// touchSlop, and then stays on until the pointer count changes.
					isDragging = exceedsTouchSlop( dx, dy );
				}
				if ( isDragging && null != getDrawable( ) )
				{
					RectF rect = getDisplayRect( );
					// An axis on which the image does not exceed the padded frame is locked, so a
					// small image cannot be dragged off-centre.
					if ( rect.width( ) <= getWidth( ) - horizontalPadding * 2 )
					{
						dx = 0;
					}
					if ( rect.height( ) <= getHeight( ) - verticalPadding * 2 )
					{
						dy = 0;
					}
					matrix.postTranslate( dx, dy );
					fixTranslation( );
					setImageMatrix( matrix );
				}
				lastFocusX = x;
				lastFocusY = y;
			}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			{
				// Resetting the count makes the next gesture re-seed its focus instead of
				// measuring from the last finger position.
				lastPointerCount = 0;
			}
				break;
		}
		// Always returns true so the view keeps receiving the rest of each gesture.
		return true;
	}
	
	/**
	 * Renders the whole view and crops the padded frame. Both crop sides use the inner width,
	 * which matches the square frame that onGlobalLayout sets up through verticalPadding.
	 */
	public Bitmap captureVisibleBitmap( )
	{
		Bitmap bmp = Bitmap.createBitmap( getWidth( ), getHeight( ), Bitmap.Config.ARGB_8888 );
		draw( new Canvas( bmp ) );
		return Bitmap.createBitmap( bmp, horizontalPadding, verticalPadding,
				getWidth( ) - horizontalPadding * 2, getWidth( ) - horizontalPadding * 2 );
	}
	
	/**
	 * Reads the x scale alone, which is the live zoom because the shown code only ever scales the
	 * matrix uniformly and translates it.
	 */
	public final float getCurrentScale( )
	{
		this.matrix.getValues( this.matrixValues );
		return this.matrixValues[ Matrix.MSCALE_X ];
	}
}
