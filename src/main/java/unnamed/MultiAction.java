/*
 * Bundles many unrelated small actions behind one no-argument function: invoke switches on kind
 * and casts first and second to whatever types that case needs. Cases 0 to 22 each do one short
 * job, such as forwarding an event, storing a value, unregistering a camera callback, locating a
 * target in a composition slot table, checking stream use cases or computing a point for the
 * current selection drag. Any other kind builds a surface-input video encoder with an EGL context
 * and a muxer. Most cases return Unit, while some return a value the caller must cast, and every
 * Throwable escapes unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.textclassifier.TextClassification;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MultiAction implements Function0 {
    /**
     * Selects the case in invoke. Values 0 to 22 have their own branch, and every other value,
     * negative ones included, falls to the encoder setup in default.
     */
    public final int kind;
    /**
     * Operands for the chosen case, cast only when invoke runs. A pairing that does not match the
     * kind fails there with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public MultiAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ((EventSink) this.first).invoke((SinkEvent) this.second);
                    return Unit.INSTANCE;
                }
                // Calls the supplier on every invoke and overwrites the holder's value with its
                // result.
                case 1: {
                    ((ValueHolder) this.first).value = ((Function0) this.second).invoke();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ((Receiver) this.first).receive(this.second);
                    return Unit.INSTANCE;
                }
                // Only stores the callback; it is not called here.
                case 3: {
                    ((CallbackHolder) this.first).callback = (Function0) this.second;
                    return Unit.INSTANCE;
                }
                case 4: {
                    ShapedNode node = (ShapedNode) this.first;
                    DrawingScope scope = (DrawingScope) this.second;
                    // Recomputes the outline from the current draw size and layout direction,
                    // passing the scope itself as the third argument, and replaces the node's
                    // previous outline.
                    node.outline = node.shape.createOutline(scope.drawContext.size(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                case 5: {
                    EditValue editValue = (EditValue) this.first;
                    MutableValue state = (MutableValue) this.second;
                    // Writes the new value only when its selection range or its composition
                    // differs from the stored one, so a value that matches in both leaves the
                    // state untouched even if other fields differ.
                    if (!TextRanges.sameRange(editValue.selection, ((EditValue) state.getValue()).selection) || !Checks.areEqual(editValue.composition, ((EditValue) state.getValue()).composition)) {
                        state.setValue(editValue);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ((CameraManager) this.first).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) this.second);
                    return Unit.INSTANCE;
                }
                // Same unregistration as cases 6 and 8, but the manager is taken from the
                // watcher's field.
                case 7: {
                    CameraSource watcher = (CameraSource) this.first;
                    watcher.cameraManager.unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) this.second);
                    return Unit.INSTANCE;
                }
                case 8: {
                    ((CameraManager) this.first).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) this.second);
                    return Unit.INSTANCE;
                }
                case 9: {
                    CompositionInspector inspector = (CompositionInspector) this.first;
                    Object target = this.second;
                    CompositionState composition = inspector.composition;
                    GroupTable table = composition.slotTable;
                    // The reader is closed in the finally block even when a lookup throws.
                    GroupReader reader = table.openReader();
                    GroupPosition position = null;
                    try {
                        // The label lets a slot match stop the whole scan, not just the slot loop;
                        // a node match breaks the outer loop directly.
                        search:
                        for (int group = 0; group < table.groupsSize; group++) {
                            // A group matches when its node is the target or wraps it
                            if (reader.isNode(group)) {
                                Object node = reader.node(group);
                                NodeWrapper wrapper = node instanceof NodeWrapper ? (NodeWrapper) node : null;
                                if (node == target || (wrapper != null ? wrapper.value : null) == target) {
                                    // A node match records a null slot, marking the group itself
                                    // rather than one of its slots.
                                    position = new GroupPosition(group, null);
                                    break;
                                }
                            }
                            // The groups array is read in records of five ints, and element 4 of a
                            // record holds that group's first slot index.
                            int[] groups = reader.groups;
                            int slotStart = GroupLayout.slotStart(groups, group);
                            int next = group + 1;
                            // Slot count is the next group's slot start, or slotsEnd for the last
                            // group, minus this group's start. For example, a start of 10 and a
                            // next start of 14 give slots 0 to 3.
                            int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsEnd) - slotStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object value = reader.slotAt(group, slot);
                                NodeWrapper wrapper = value instanceof NodeWrapper ? (NodeWrapper) value : null;
                                if (value == target || (wrapper != null ? wrapper.value : null) == target) {
                                    position = new GroupPosition(group, slot);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    List list;
                    if (position != null) {
                        int group = position.group;
                        Integer slot = position.slot;
                        // The path is built with a fresh reader, which is closed even if
                        // buildTrace throws.
                        GroupReader pathReader = table.openReader();
                        ArrayList path;
                        try {
                            path = TraceBuilder.buildTrace(pathReader, group, slot);
                        } finally {
                            pathReader.close();
                        }
                        // The path found in this table comes first, followed by the parent
                        // composition's trace.
                        list = CollectionsKt.plus(path, composition.parentTrace());
                    } else {
                        // No match yields an empty trace list, but the label is still attached.
                        list = CollectionsKt.emptyList();
                    }
                    return new CompositionTrace(list, composition.traceLabel);
                }
                case 10: {
                    // The coordinates are fetched from the supplier on each call, mapped, then
                    // rounded to a whole-pixel offset.
                    long offset = Support.roundOffset(((PositionMapper) this.first).mapPosition((NodeCoordinates) ((Function0) this.second).invoke()));
                    return new PixelOffset(offset);
                }
                case 11: {
                    EventRouter router = (EventRouter) this.first;
                    router.listener.invoke((RoutedEvent) this.second);
                    return Unit.INSTANCE;
                }
                case 12: {
                    ((ValueHolder) this.first).value = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy(), (Function0) this.second);
                    return Unit.INSTANCE;
                }
                case 13: {
                    SourceNode sourceNode = (SourceNode) this.first;
                    // Binds the source with an empty map and the given options.
                    return new BoundSource(sourceNode, MapsKt.emptyMap(), (SourceOptions) this.second);
                }
                case 14: {
                    MultiHolder holder = (MultiHolder) this.first;
                    // Releases only if the counter read here is zero; a change made after this
                    // read is not rechecked.
                    if (((AtomicInteger) holder.first).get() == 0) {
                        ((Releasable) this.second).release();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    ScatterSet set = (ScatterSet) this.first;
                    ElementVisitor visitor = (ElementVisitor) this.second;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // Only metadata indexes 0 through length minus 2 are read, so the final
                    // element is never visited. A metadata array shorter than two skips the walk.
                    int lastIndex = metadata.length - 2;
                    // Walk the control bytes eight at a time and visit every occupied slot
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            // A word whose masked bits equal the constant is passed over whole;
                            // any other word is checked byte by byte below.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 before the last word and 7 on it. For index below
                                // lastIndex the difference is negative, its complement is
                                // non-negative and the shift gives 0; at index equal to lastIndex,
                                // ~0 is -1 and the shift gives 1.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte under 128, with its high bit clear, marks an
                                    // occupied slot whose element sits at index times 8 plus slot.
                                    if ((0xffL & word) < 128L) {
                                        visitor.visit(elements[(index << 3) + slot]);
                                    }
                                    // Shifting brings the next slot's control byte into the low
                                    // eight bits.
                                    word >>= 8;
                                }
                                // Only the last word has count 7, so this ends the walk after it.
                                if (count != 8) {
                                    break;
                                }
                            }
                            // Also ends the walk when the last word was passed over whole.
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    ((Function1) this.first).invoke((ResultValue) this.second);
                    return Unit.INSTANCE;
                }
                case 17: {
                    OrientationModel model = (OrientationModel) this.first;
                    // Launches OrientationTask in the model's scope, passing true only when the
                    // configuration orientation is portrait.
                    Launcher.launch(Scopes.scopeOf(model), null, null, new OrientationTask(model, ((Configuration) this.second).orientation == Configuration.ORIENTATION_PORTRAIT, null, 0), 3);
                    return Unit.INSTANCE;
                }
                case 18: {
                    Function0 action = (Function0) this.first;
                    ((MutableValue) this.second).setValue(Boolean.FALSE);
                    action.invoke();
                    return Unit.INSTANCE;
                }
                case 19: {
                    StreamUseCaseChecker checker = (StreamUseCaseChecker) this.first;
                    List streams = (List) this.second;
                    StreamConfig config = StreamDefaults.CONFIG;
                    CameraInfoSource info = checker.characteristics;
                    // Before API 33 the use case key is not queried and the answer is false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                        long[] useCases = (long[]) ((CameraInfoImpl) info).get(key);
                        // A missing or empty use case list also answers false.
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            Iterator iterator = streams.iterator();
                            while (iterator.hasNext()) {
                                // Each stream's use case value must be in the camera's set, and
                                // the first one missing answers false. An empty stream list
                                // answers true.
                                if (!set.contains(((StreamSpec) iterator.next()).useCase.value)) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                    return false;
                }
                case 20: {
                    Context context = (Context) this.first;
                    TextClassification textClassification = (TextClassification) this.second;
                    String text = textClassification.getText();
                    // The request code is the text's hash, or 0 for null text, so classifications
                    // with equal text share one PendingIntent, whose extras FLAG_UPDATE_CURRENT
                    // replaces.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // On API 34 and up the send carries options built from a basic ActivityOptions
                    // through LaunchOptions.allowBackgroundStart, and a CanceledException is only
                    // logged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(LaunchOptions.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        // Here a CanceledException is not caught and escapes through the outer
                        // catch.
                        activity.send();
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    // UNDISPATCHED starts ForwardTask on the calling thread at once, and it runs
                    // until its first suspension before invoke returns.
                    Launcher.launch(scope, null, CoroutineStart.UNDISPATCHED, new ForwardTask((Function1) this.second, null, 0), 1);
                    return Unit.INSTANCE;
                }
                case 22: {
                    TextSelectionManager manager = (TextSelectionManager) this.first;
                    // The packed size read from the state; its high 32 bits are used below as a
                    // width.
                    long size = ((PackedSize) ((MutableValue) this.second).getValue()).packed;
                    // With no drag position, or with empty transformed text, the result stays the
                    // unspecified offset.
                    OffsetValue dragPosition = manager.currentDragPosition();
                    // Packed value of an unspecified offset
                    long result = 9205357640488583168L;
                    if (dragPosition != null) {
                        long position = dragPosition.packed;
                        RichText transformed = manager.transformedText();
                        if (transformed != null && transformed.text.length() != 0) {
                            HandleKind handle = (HandleKind) manager.draggingHandle.getValue();
                            int mapping;
                            // A null dragging handle gives mapping -1, which also leaves the
                            // result unspecified.
                            if (handle == null) {
                                mapping = -1;
                            } else {
                                mapping = HandleKindMappings.$SwitchMap$unnamed$HandleKind[handle.ordinal()];
                            }
                            if (mapping != -1) {
                                long offset;
                                // Mappings 1 and 2 take the high 32 bits of the packed selection
                                // and mapping 3 takes the low 32 bits; any other value reaches
                                // noWhenBranch.
                                if (mapping == 1 || mapping == 2) {
                                    long selection = manager.value().selection;
                                    offset = selection >> 32;
                                } else if (mapping != 3) {
                                    Failures.noWhenBranch();
                                    return null;
                                } else {
                                    long selection = manager.value().selection;
                                    offset = selection & 0xffffffffL;
                                }
                                int originalOffset = (int) offset;
                                TextLayoutState layoutState = manager.layoutState;
                                // Any missing layout state, layout result or displayed text also
                                // leaves the result unspecified.
                                if (layoutState != null) {
                                    LayoutResult layoutResult = layoutState.layoutResult();
                                    if (layoutResult != null) {
                                        TextLayoutState currentState = manager.layoutState;
                                        if (currentState != null) {
                                            RichText shown = currentState.textDelegate.text;
                                            if (shown != null) {
                                                // The original offset is mapped into the transformed
                                                // text and clamped to 0 through its length, so an
                                                // offset past the end still names the last line.
                                                int index = Helpers.clampInt(manager.offsetMapping.originalToTransformed(originalOffset), 0, shown.text.length());
                                                // x is the float stored in the high 32 bits of the
                                                // layout's position for the drag point.
                                                float x = Float.intBitsToFloat((int) (layoutResult.positionOf(position) >> 32));
                                                TextLines lines = layoutResult.layout;
                                                LineMetrics metrics = lines.lines;
                                                int line = metrics.lineForOffset(index);
                                                float left = lines.lineLeft(line);
                                                float right = lines.lineRight(line);
                                                // Min and max cover lines whose left edge exceeds
                                                // the right. x is pinned inside the line: for
                                                // example, x of 130 on a line from 10 to 110 becomes
                                                // 110.
                                                float clampedX = Helpers.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                // A zero size accepts any x. Otherwise the point is
                                                // kept only if x lies within half the width of the
                                                // line, using integer halving: a width of 30 gives
                                                // 15, so x of 130 against a clamped 110 is 20 away
                                                // and the result stays unspecified.
                                                if (PackedSize.sameSize(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                    float top = metrics.lineTop(line);
                                                    // Vertical center of the line; for example, a top of
                                                    // 20 and a bottom of 40 give 30.
                                                    float centerY = (metrics.lineBottom(line) - top) / 2.0F + top;
                                                    // Packs clampedX into the high 32 bits and centerY
                                                    // into the low 32 bits as raw float bits. The mask
                                                    // keeps a negative centerY bit pattern from
                                                    // overwriting the high half.
                                                    result = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new OffsetValue(result);
                }
                default: {
                    // Sets up the encoder in a fixed order: codec, input surface, codec start, EGL
                    // display, context and window surface over that input, shader program and
                    // texture, then the muxer. running is set only after every step succeeds.
                    VideoEncoder timelapseEncoder = (VideoEncoder) this.first;
                    FileDescriptor fileDescriptor = (FileDescriptor) this.second;
                    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, timelapseEncoder.width, timelapseEncoder.height);
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    format.setInteger(MediaFormat.KEY_BIT_RATE, timelapseEncoder.bitRate);
                    format.setInteger(MediaFormat.KEY_FRAME_RATE, timelapseEncoder.frameRate);
                    // MediaFormat reads the I-frame interval in seconds, so a key frame is
                    // requested every second.
                    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                    MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    timelapseEncoder.codec = codec;
                    // The codec field is set before configure, so the encoder keeps the codec even
                    // if configure throws.
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    MediaCodec configuredCodec = timelapseEncoder.codec;
                    if (configuredCodec == null) {
                        Checks.uninitialized("codec");
                        throw null;
                    }
                    // MediaCodec requires the input surface to be created after configure and
                    // before start.
                    Surface inputSurface = configuredCodec.createInputSurface();
                    MediaCodec startedCodec = timelapseEncoder.codec;
                    if (startedCodec == null) {
                        Checks.uninitialized("codec");
                        throw null;
                    }
                    startedCodec.start();
                    // Each EGL slot starts at its EGL14 empty constant until its own step fills
                    // it.
                    MultiHolder egl = new MultiHolder(5);
                    egl.first = EGL14.EGL_NO_DISPLAY;
                    egl.second = EGL14.EGL_NO_CONTEXT;
                    egl.third = EGL14.EGL_NO_SURFACE;
                    // The holder is stored on the encoder at once, so its release frees whatever a
                    // failed step below leaves behind.
                    timelapseEncoder.egl = egl;
                    EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                    egl.first = display;
                    if (!display.equals(EGL14.EGL_NO_DISPLAY)) {
                        int[] version = new int[2];
                        // eglInitialize writes the major version to index 0 and the minor version
                        // to index 1.
                        if (EGL14.eglInitialize(display, version, 0, version, 1)) {
                            // Asks for 8-bit RGBA, OpenGL ES 2 rendering and a surface that can be
                            // recorded by the platform encoder.
                            int[] configAttributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
                            EGLConfig[] configs = new EGLConfig[1];
                            int[] configCount = new int[1];
                            // Only one matching config is requested, and a reported count of 0 is
                            // treated as failure.
                            if (EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0)
                                    && configCount[0] > 0) {
                                EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
                                egl.second = context;
                                MultiHolder.checkEglError("eglCreateContext");
                                if (!Checks.areEqual(context, EGL14.EGL_NO_CONTEXT)) {
                                    // The window surface wraps the codec's input surface, so
                                    // frames swapped on it go to the encoder.
                                    EGLSurface surface = EGL14.eglCreateWindowSurface(display, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
                                    egl.third = surface;
                                    MultiHolder.checkEglError("eglCreateWindowSurface");
                                    if (!Checks.areEqual(surface, EGL14.EGL_NO_SURFACE)) {
                                        // The GL calls below need this context current on the
                                        // calling thread.
                                        if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                                            TextureRenderer renderer = new TextureRenderer(timelapseEncoder.width, timelapseEncoder.height);
                                            timelapseEncoder.renderer = renderer;
                                            // The vertex shader passes position and texture
                                            // coordinate through; the fragment shader samples
                                            // uTexture at that coordinate.
                                            int vertexShader = TextureRenderer.compileShader("\n            attribute vec4 aPosition;\n            attribute vec2 aTexCoord;\n            varying vec2 vTexCoord;\n            void main() {\n                gl_Position = aPosition;\n                vTexCoord = aTexCoord;\n            }\n        ", GLES20.GL_VERTEX_SHADER);
                                            int fragmentShader = TextureRenderer.compileShader("\n            precision mediump float;\n            varying vec2 vTexCoord;\n            uniform sampler2D uTexture;\n            void main() {\n                gl_FragColor = texture2D(uTexture, vTexCoord);\n            }\n        ", GLES20.GL_FRAGMENT_SHADER);
                                            int program = GLES20.glCreateProgram();
                                            GLES20.glAttachShader(program, vertexShader);
                                            GLES20.glAttachShader(program, fragmentShader);
                                            GLES20.glLinkProgram(program);
                                            int[] linkStatus = new int[1];
                                            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                                            // On a link failure the program info log is passed to
                                            // failWith instead of storing the program.
                                            if (linkStatus[0] == GLES20.GL_TRUE) {
                                                // Deleting the shaders after a good link only flags
                                                // them; they stay in use while attached to the
                                                // program.
                                                GLES20.glDeleteShader(vertexShader);
                                                GLES20.glDeleteShader(fragmentShader);
                                                renderer.program = program;
                                                // Attribute and uniform locations are looked up once
                                                // and kept on the renderer.
                                                renderer.positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
                                                renderer.texCoordHandle = GLES20.glGetAttribLocation(renderer.program, "aTexCoord");
                                                renderer.textureHandle = GLES20.glGetUniformLocation(renderer.program, "uTexture");
                                                int[] textures = new int[1];
                                                // One texture with linear filtering and edge
                                                // clamping is created and left bound.
                                                GLES20.glGenTextures(1, textures, 0);
                                                renderer.textureId = textures[0];
                                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                                                // The muxer writes MPEG-4 output to the given file
                                                // descriptor.
                                                timelapseEncoder.muxer = new MediaMuxer(fileDescriptor, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                                                timelapseEncoder.running = true;
                                                return Unit.INSTANCE;
                                            }
                                            else { ErrorMessages.failWith(GLES20.glGetProgramInfoLog(program), "shader link failed: "); }
                                        }
                                        else { Failures.illegalState("eglMakeCurrent failed"); }
                                        // Returned after the failure call above, if that call
                                        // returns.
                                        return null;
                                    }
                                    Failures.illegalState("eglCreateWindowSurface returned no surface");
                                    return null;
                                }
                                Failures.illegalState("eglCreateContext returned no context");
                                return null;
                            }
                            Failures.illegalState("no EGL config for a recordable surface");
                            return null;
                        }
                        Failures.illegalState("eglInitialize failed");
                        return null;
                    }
                    Failures.illegalState("eglGetDisplay failed");
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions from the encoder and PendingIntent calls through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
