/*
 * Turns an AE fragment composition, read from a file or stream, into an AEFragmentInfo whose items
 * list each image refId with the keyframe windows in which it has a non-zero value. When custom
 * texts are given, parse first builds one focus window per distinct replaceable text layer. Then,
 * for each paired text in order, it shifts every keyframe after that window's start so the window
 * ends at the text's end time, and moves the later windows by the same amount. The static
 * shiftedLayers list is cleared for each text and records which layers were already shifted, so
 * same-named layers copy times instead of moving again. The loadSync overloads throw
 * InvalidArgumentException on failure, while the load overloads parse on a thread pool and report
 * through AEFragmentListener.
 */
package com.rd.vecore.utils;

import android.graphics.PointF;
import android.graphics.RectF;

import com.rd.drawable.Composition;
import com.rd.drawable.ImageAssetInfo;
import com.rd.drawable.model.animatable.AnimatableValue;
import com.rd.drawable.model.animatable.ShapePath;
import com.rd.drawable.model.layer.Layer;
import com.rd.drawable.value.Keyframe;
import com.rd.drawable.value.ShapeData;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.AECustomTextInfo;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.AETextFocusTimeLine;
import com.rd.vecore.models.internal.AEFragmentItem;
import com.rd.vecore.models.internal.AEFragmentResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * AEFragment tool class, parsing AE animation tool class
 */
public class AEFragmentUtils {

    /**
     * Load Aefragment synchronously
     *
     * @param aeFragmentFile AEFragment file path
     * @return resource information
     * @throws InvalidArgumentException
     * @see #loadSync(String, List, float)
     */
    public static AEFragmentInfo loadSync(String aeFragmentFile) throws InvalidArgumentException {
        // With no custom texts and a zero duration, parse neither shifts keyframes nor calls
        // setDuration, so the composition keeps the length it was parsed with.
        return loadSync(aeFragmentFile, null, 0);
    }

    /**
     * Load Aefragment synchronously
     *
     * @param aeFragmentFile AEFragment file path
     * @param customTextInfos 自定义text and duration
     * @param duration 資源总时长(秒), the larger of this and the end time of the custom texts is used.
     * @return resource information
     * @throws InvalidArgumentException
     */
    public static AEFragmentInfo loadSync(String aeFragmentFile, List<AECustomTextInfo> customTextInfos,
                                          float duration) throws InvalidArgumentException {

        FileInputStream fileInputStream = null;
        AEFragmentInfo info = null;

        try {
            // A missing or unreadable file raises an IOException here, which becomes an
            // InvalidArgumentException with the same message; once the stream is opened, the
            // finally block closes it on every path.
            fileInputStream = new FileInputStream(aeFragmentFile);
            if (null != fileInputStream) {
                info = loadSync(fileInputStream, customTextInfos, duration);
            }
        } catch (IOException e) {
            throw new InvalidArgumentException(e.getMessage());
        } finally {
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * Loading aefragment synchronously
     *
     * @param fileLength AE fragment resource stream
     * @return resource information
     * @throws InvalidArgumentException
     * @see #loadSync(InputStream, List, float)
     */
    public static AEFragmentInfo loadSync(InputStream fileLength) throws InvalidArgumentException {
        return loadSync(fileLength, null, 0);
    }

    /**
     * Synchronous loading of aefragmentss
     *
     * @param fileLength AE fragment resource stream
     * @return 返回资源信息
     * @throws InvalidArgumentException
     */
    public static AEFragmentInfo loadSync(InputStream fileLength, List<AECustomTextInfo> customTextInfos,
                                          float duration) throws InvalidArgumentException {
        // A null stream is rejected before any parsing starts.
        if (fileLength == null) {
            throw new InvalidArgumentException("null stream");
        }

        AEFragmentInfo info = null;
        try {
            // Any exception thrown while parsing, and a null result, end as
            // InvalidArgumentException with the same fixed message; the underlying cause is only
            // printed, not attached.
            info = parse(fileLength, customTextInfos, duration);
            if (info == null) {
                throw new InvalidArgumentException("Invalid AE fragment.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidArgumentException("Invalid AE fragment.");
        }

        return info;
    }

    private static AEFragmentInfo parse(InputStream fileLength, List<AECustomTextInfo> customTextInfos, float duration) {
        // The composition is parsed in full first; a null result leaves info null, which the
        // callers turn into a failure.
        Composition c = Composition.parser.fromStream(fileLength, true);

        AEFragmentInfo info = null;
        if (c != null) {
            info = new AEFragmentResult(c);
            // item
            List<AEFragmentItem> items = new ArrayList<>();

            // Seconds: the largest end time among the paired custom texts; stays 0 when no texts
            // are given.
            float aeFragmentDuration = 0f;
            //设置文字自定义信息
            if (null != customTextInfos && customTextInfos.size() > 0) {

                // One focus window per distinct replaceable text layer, sorted by the start of
                // each layer's last value-1 keyframe; see build2.
                List<AETextFocusTimeLine> timeLines = build2(c);

                // 设置自定义文字信息
                int length = 0;

                float frame = 0;
                // Texts and windows are paired by index up to the shorter list, so extra texts are
                // ignored and extra windows get no stretch of their own.
                if (customTextInfos.size() < timeLines.size()) {
                    length = customTextInfos.size();
                } else {
                    length = timeLines.size();
                }
                for (int i = 0; i < length; i++) {
                    // The shared list is created once and emptied for every text, so the name
                    // check in shiftLayer only sees layers shifted for this text.
                    if (shiftedLayers == null)
                        shiftedLayers = new ArrayList<>();
                    shiftedLayers.clear();

                    final AECustomTextInfo customTextInfo = customTextInfos.get(i);
                    AETextFocusTimeLine timeLine = timeLines.get(i);

                    // Target end frame, from the text's end time in seconds. Example: frame rate
                    // 30 and end time 4 give 120; a window ending at 89 then gives an increment of
                    // 120 - 89 + 1 = 32. A window ending after frame 121 gives a negative
                    // increment, which pulls later keyframes earlier.
                    float maxTextFrame = c.getFrameRate() * customTextInfo.getEndTime();

                    // 增量
                    float increment = maxTextFrame - timeLine.getEndFrame() + 1;
                    // 增量累计
                    frame += increment;

                    // Only times strictly after this start move, so a keyframe that begins exactly
                    // here keeps its start while its end is pushed, which stretches that keyframe.
                    float start = timeLine.getStartFrame();
                    // Top-level layers are shifted in list order, and shiftLayer descends into
                    // precomp children with the same start and increment.
                    for (Layer layer : c.getLayers()) {
                        shiftLayer(layer, start, increment);
                    }
                    // 更新
                    for (AETextFocusTimeLine timeLine2 : timeLines) {

                        // Later windows move by the same rule as the keyframes, so the next text's
                        // increment is computed against frames that already include this shift.
                        // The current window keeps its start, because it is not after itself, and
                        // only its end moves.
                        if (timeLine2.getStartFrame() > start) {
                            timeLine2.setStartFrame(timeLine2.getStartFrame() + increment);
                        }

                        if (timeLine2.getEndFrame() > start) {
                            timeLine2.setEndFrame(timeLine2.getEndFrame() + increment);
                        }
                    }

                    aeFragmentDuration = Math.max(aeFragmentDuration, customTextInfo.getEndTime());
                }
            }
            // 更新AE总时长
            float maxDuration = Math.max(aeFragmentDuration, duration) * c.getFrameRate();
            // Total length in frames, from the larger of the text end time and the requested
            // duration. Example: texts ending at 4 s, a duration of 3 and 30 fps give 120 frames;
            // when both are 0 the parsed duration is kept.
            if (maxDuration > 0f) {
                c.setDuration(maxDuration);
            }
            // 遍历collect
            for (Layer layer : c.getLayers()) {
                // Each top-level layer starts with the window 0..0, which collectImageItems treats
                // as no parent window, so its keyframe times are used unclipped.
                collectImageItems(c.getAssets(), items, layer, 0f, 0f);
            }
            ((AEFragmentResult) info).setItems(items);
        }
        return info;
    }


    /**
     * Asynchronous load aefragmente
     *
     * @param fileLength AE fragment resource stream
     * @param listener   Fractional loading listener
     */
    public static void load(final InputStream fileLength, final AEFragmentListener listener)
            throws InvalidArgumentException {
        // This check runs on the caller's thread, so a null stream throws instead of reaching the
        // listener.
        if (fileLength == null) {
            throw new InvalidArgumentException("null stream");
        }
        try {
            // onBackground parses without custom texts or duration and records either a result or
            // an error; onEnd then calls one of the two listener methods. The stream is not closed
            // here; the file overload closes it from its own listener.
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                AEFragmentInfo result;
                private int errorCode;
                private String errorMessage;

                @Override
                public void onBackground() {
                    try {
                        result = parse(fileLength, null, 0);
                        if (result == null) {
                            errorCode = VirtualVideo.RESULT_EDITOR_NO_MEDIA;
                            errorMessage = "Invalid AE fragment.";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCode = VirtualVideo.RESULT_EDITOR_NO_MEDIA;
                        errorMessage = "Invalid AE fragment.";
                    }
                }

                @Override
                public void onEnd() {
                    // A null result means parse threw or returned null; both paths set
                    // RESULT_EDITOR_NO_MEDIA and the same message.
                    if (result != null) {
                        listener.onLoadComplete(result);
                    } else {
                        listener.onLoadFailed(errorCode, errorMessage);
                    }
                }
            });

        } catch (Exception e) {
            // Only failures while handing the task to the thread pool land here; parse errors
            // arrive through onLoadFailed instead.
            throw new InvalidArgumentException("Invalid AE frament", e);
        }
    }

    /**
     * Asynchronous load aefragmente
     *
     * @param aeFragmentFile 素材文件路径
     * @param listener       Fractional loading listener
     */
    public static void load(String aeFragmentFile, AEFragmentListener listener) throws InvalidArgumentException {
        try {
            // The stream is opened on the caller's thread and closed in whichever callback runs,
            // before the caller's listener is told.
            final FileInputStream stream = new FileInputStream(aeFragmentFile);
            final AEFragmentListener target = listener;
            load(stream, new AEFragmentListener() {
                @Override
                public void onLoadComplete(AEFragmentInfo info) {
                    closeQuietly(stream);
                    target.onLoadComplete(info);
                }

                @Override
                public void onLoadFailed(int errCode, String error) {
                    closeQuietly(stream);
                    target.onLoadFailed(errCode, error);
                }
            });

        } catch (IOException e) {
            // A file that cannot be opened is reported through the listener with
            // RESULT_CORE_ERROR_UNKNOWN instead of being thrown; nothing is reported when the
            // listener is null.
            if (listener != null)
                listener.onLoadFailed(VirtualVideo.RESULT_CORE_ERROR_UNKNOWN, e.getMessage());
        }
    }

    /**
     * Close errors are printed and swallowed, so the listener is still called afterwards.
     */
    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Layers already shifted during the current text's pass. parse clears it before each text, and
     * shiftLayer matches against it by name; being static, it is shared by every parse call.
     */
    private static List<Layer> shiftedLayers;

    /**
     * Callback for the asynchronous load overloads: success delivers the parsed info, failure
     * delivers an error code from VirtualVideo and a message.
     */
    public interface AEFragmentListener {
        void onLoadComplete(AEFragmentInfo info);

        void onLoadFailed(int errCode, String error);
    }

    private static void collectImageItems(Map<String, ImageAssetInfo> assets, List<AEFragmentItem> items, Layer layer,
                                          float parentStart, float parentEnd) {
        // Walks one layer and, through precomps, its descendants, adding one item per image refId
        // that holds every distinct window. parentStart and parentEnd are the enclosing precomp's
        // window: child windows are always offset by parentStart, and are also clipped at
        // parentEnd when parentStart is less than parentEnd.
        if (layer.getType().equals(Layer.Type.Image)) {
            float duration = layer.getSource().getDuration() / 1000f;
            for (Keyframe<Float> opacity : layer.getKeyframes()) {
                // Only keyframes with a non-zero value yield windows, one window each. Example:
                // parent window 30..60 and a keyframe 10..50 give start 40 and end min(60, 80) =
                // 60.
                if (opacity.value != 0) {
                    float start = opacity.getStartTime();
                    float end = opacity.getEndTime();
                    start = parentStart + start;
                    end = parentStart + end;
                    if (parentStart < parentEnd) {
                        end = Math.min(parentEnd, end);
                    }

                    // contain marks an identical window already on the item; found marks that an
                    // item for this refId exists at all.
                    boolean contain = false;
                    boolean found = false;
                    for (AEFragmentItem item : items) {

                        // Items are keyed by refId, not by layer, so several layers using the same
                        // image share one item and their windows are merged. A window equal in
                        // both start and end to an existing one is not added twice.
                        if (item.getRefId().equals(layer.getRefId())) {
                            for (AEFragmentInfo.TimeLine timeLine : item.getTimeLine()) {
                                if (((AEFragmentItem.ItemTimeLine) timeLine).getStart() == start
                                        && ((AEFragmentItem.ItemTimeLine) timeLine).getEnd() == end) {
                                    contain = true;
                                    break;
                                }
                            }
                            if (!contain) {
                                item.addTimeLine(new AEFragmentItem.ItemTimeLine(start, end, duration));
                            }
                            // Once an item with this refId exists, the window joins it and no
                            // new item is made.
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        continue;
                    }
                    // First window for this refId: the item takes this layer's name, so when
                    // several layers share an image, the name comes from the first one reached.
                    AEFragmentItem item = new AEFragmentItem(layer.getName(), layer.getRefId(), duration);
                    item.addTimeLine(new AEFragmentItem.ItemTimeLine(start, end, duration));
                    // Bounds come from the image asset's size and stay unset when the refId has no
                    // asset.
                    ImageAssetInfo image = assets.get(layer.getRefId());
                    if (image != null) {
                        RectF rect = new RectF(0f, 0f, image.getWidth(), image.getHeight());
                        item.setBounds(rect);
                    }
                    items.add(item);
                }
            }
        } else if (layer.getType().equals(Layer.Type.PreComp)) {
            // The precomp's window comes from its last non-zero keyframe, since each match
            // overwrites the previous one. With none, it stays 0..0, and its children are then
            // treated as having no parent window.
            float start = 0;
            float end = 0;
            for (Keyframe<Float> opacity : layer.getKeyframes()) {
                if (opacity.value != 0) {
                    // Inside a valid parent window, the precomp starts at the parent's start,
                    // lasts its own keyframe length and is clipped at the parent's end. Example:
                    // parent 30..90 and keyframe 10..50 give 30..min(90, 40 + 30) = 30..70.
                    // Otherwise the keyframe's own times are used.
                    if (parentStart < parentEnd && parentStart >= 0) {
                        start = parentStart;
                        end = Math.min(parentEnd, opacity.getEndTime() - opacity.getStartTime() + parentStart);
                    } else {
                        start = opacity.getStartTime();
                        end = opacity.getEndTime();
                    }
                }
            }
            // Children are looked up by the precomp's refId and visited with this window, so
            // nested precomps narrow the window level by level.
            List<Layer> childLayers = layer.getSource().getLayers(layer.getRefId());
            if (childLayers != null) {
                for (Layer childLayer : childLayers) {
                    collectImageItems(assets, items, childLayer, start, end);
                }
            }
        }
    }

    /**
     * build focus timeLines for the replaceable text layers
     */
    private static List<AETextFocusTimeLine> build2(Composition composition) {

        // Builds one focus window per replaceable text, in start order. A text after the first
        // gets a window from the end of its entry movement (getNextKeyTime) to the start of the
        // next text's last value-1 keyframe. The first text's window begins at its own value-1
        // start, and the last text's window ends at the end of its own last value-1 keyframe.
        List<AETextFocusTimeLine> timeLines = new ArrayList<>();

        List<Layer> textLayers = new ArrayList<>();

        // 提取文字图层
        for (Layer layer : composition.getLayers()) {
            textLayers.addAll(findReplaceableTextLayers(layer));
        }

        // 按名称去重
        for (int i = 0; i < textLayers.size() - 1; i++) {
            // Walking j backwards lets remove(j) drop later layers with the same name without
            // moving any index still to be checked, so only the first layer of each name is kept.
            for (int j = textLayers.size() - 1; j > i; j--) {
                if (textLayers.get(j).getName().equals(textLayers.get(i).getName())) {
                    textLayers.remove(j);
                }

            }

        }

        // Layers are sorted by the start of their last value-1 keyframe, or 0 when there is none.
        // The float difference is cast to int, so starts less than one frame apart compare equal:
        // 10.4 and 10.9 give (int)(-0.5) = 0, and the stable sort keeps their earlier order.
        Collections.sort(textLayers, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareLayers((Layer) o1, (Layer) o2);
            }

            public int compareLayers(Layer l1, Layer l2) {

                float startTime1 = 0f;
                float startTime2 = 0f;
                for (Keyframe<Float> listLayer : l1.getKeyframes()) {
                    startTime1 = listLayer.value == 1f ? listLayer.startTime : startTime1;
                }

                for (Keyframe<Float> listLayer : l2.getKeyframes()) {
                    startTime2 = listLayer.value == 1f ? listLayer.startTime : startTime2;
                }

                // 时间升序
                return (int) (startTime1 - startTime2);

            }
        });

        for (int i = 0; i < textLayers.size(); i++) {
            Layer current = textLayers.get(i);

            // For every text but the first, the window starts after its entry movement: the
            // earliest transform keyframe end that lies past its value-1 start.
            float startFrame = getNextKeyTime(current);
            float endFrame = 0f;
            // The last text has no successor, so its window ends at the end of its own last
            // value-1 keyframe; each other window ends where the next text's last value-1 keyframe
            // starts. Example: texts starting at 0, 60 and 120 give the first two windows ending
            // at 60 and 120.
            if (i == textLayers.size() - 1) {
                for (Keyframe<Float> listLayer : current.getKeyframes()) {
                    endFrame = listLayer.value == 1f ? listLayer.endTime : endFrame;
                }

            } else {
                for (Keyframe<Float> listLayer : textLayers.get(i + 1).getKeyframes()) {
                    endFrame = listLayer.value == 1f ? listLayer.startTime : endFrame;
                }
            }
            // The first window replaces the value from getNextKeyTime with the text's own value-1
            // start, so it covers any entry movement too.
            if (i == 0) {
                for (Keyframe<Float> listLayer : current.getKeyframes()) {
                    startFrame = listLayer.value == 1f ? listLayer.startTime : startFrame;
                }
            }
            timeLines.add(new AETextFocusTimeLine(startFrame, endFrame));
        }

        return timeLines;
    }

    private static List<Layer> findReplaceableTextLayers(Layer layer) {

        List<Layer> replaceableLayers = new ArrayList<>();
        // Only image layers whose name contains ReplaceableText match; a precomp is never a match
        // itself, only searched.
        if (layer.getType().equals(Layer.Type.Image) && layer.getName().contains("ReplaceableText")) {
            replaceableLayers.add(layer);
        }

        // 预编译组件收集文字层
        if (layer.getType().equals(Layer.Type.PreComp)) {
            // Children are searched depth first, so matches follow the layer tree order, which
            // decides which copy the name de-duplication in build2 keeps.
            List<Layer> tempLayers = layer.getSource().getLayers(layer.getRefId());
            if (null != tempLayers) {
                for (Layer tempLayer : tempLayers) {
                    replaceableLayers.addAll(findReplaceableTextLayers(tempLayer));

                }
            }
        }

        return replaceableLayers;

    }

    // 用于查找第一关键帧
    private static float getNextKeyTime(Layer layer) {

        // Returns the earliest end time, among transform keyframes, that lies after the layer's
        // last value-1 start. If none qualifies, as for a static text, that start itself.
        List<Float> endFrames = new ArrayList<>();
        // start is the start of the last value-1 keyframe, or 0 when there is none; every
        // transform list below is compared against it.
        float start = 0;
        for (Keyframe<Float> listLayer : layer.getKeyframes()) {
            start = listLayer.value == 1f ? listLayer.startTime : start;
        }

        for (Keyframe<PointF> listLayer : layer.getTransform().getPosition().getKeyframes()) {
            if (listLayer.endTime > start) {
                endFrames.add(listLayer.endTime);
            }

        }
        for (Keyframe<Integer> listLayer : layer.getTransform().getScale().getKeyframes()) {
            if (listLayer.endTime > start) {
                endFrames.add(listLayer.endTime);
            }
        }

        for (Keyframe<ShapeData> listLayer : layer.getTransform().getRotation().getKeyframes()) {
            if (listLayer.endTime > start) {
                endFrames.add(listLayer.endTime);
            }

        }
        for (Keyframe<Float> listLayer : layer.getTransform().getOpacity().getKeyframes()) {
            if (listLayer.endTime > start) {
                endFrames.add(listLayer.endTime);
            }

        }

        AnimatableValue<PointF, PointF> anchorPoint = layer.getTransform().getAnchor();
        // Anchor keyframes count only when the anchor is a ShapePath; other anchor types add
        // nothing.
        if (anchorPoint instanceof ShapePath) {
            for (Keyframe<PointF> listLayer : ((ShapePath) anchorPoint).getKeyframes()) {

                if (listLayer.endTime > start) {
                    endFrames.add(listLayer.endTime);
                }
            }
        }

        // Example: start 60, position ends 50 and 75, and an opacity end of 70 give the candidates
        // 75 and 70, so the result is 70.
        return endFrames.isEmpty() ? start : Collections.min(endFrames);
    }

    private static void shiftLayer(Layer layer, float startFrame, float increment) {

        // 同名图层已偏移过，直接复制其数据
        for (Layer shiftedLayer : shiftedLayers) {
            if (shiftedLayer.getName().equals(layer.getName())) {
                copyLayerValues(layer, shiftedLayer);
                return;
            }
        }
        // The layer is registered before its keyframes move, so any later layer with this name,
        // including one met while recursing into its precomp children, copies the fully shifted
        // times.
        shiftedLayers.add(layer);
        // keyFrames

        for (Keyframe<Float> listLayer : layer.getKeyframes()) {
            // Times exactly at startFrame stay; only later times move. Example: a keyframe 60..90
            // with startFrame 60 and increment 32 becomes 60..122.
            if (listLayer.startTime > startFrame) {
                listLayer.startTime = listLayer.startTime + increment;
            }

            if (listLayer.endTime > startFrame) {
                listLayer.endTime = listLayer.endTime + increment;
            }
        }

        // position
        for (Keyframe<PointF> listLayer : layer.getTransform().getPosition().getKeyframes()) {

            // Transform keyframes follow the same rule as the layer keyframes, so movement stays
            // aligned with the shifted value windows.
            if (listLayer.startTime > startFrame) {
                listLayer.startTime = listLayer.startTime + increment;
            }

            if (listLayer.endTime > startFrame) {
                listLayer.endTime = listLayer.endTime + increment;
            }
        }
        // scale
        for (Keyframe<Integer> listLayer : layer.getTransform().getScale().getKeyframes()) {

            if (listLayer.startTime > startFrame) {
                listLayer.startTime = listLayer.startTime + increment;
            }

            if (listLayer.endTime > startFrame) {
                listLayer.endTime = listLayer.endTime + increment;
            }
        }

        // rotation
        for (Keyframe<ShapeData> listLayer : layer.getTransform().getRotation().getKeyframes()) {

            if (listLayer.startTime > startFrame) {
                listLayer.startTime = listLayer.startTime + increment;
            }

            if (listLayer.endTime > startFrame) {
                listLayer.endTime = listLayer.endTime + increment;
            }
        }

        // opacity
        for (Keyframe<Float> listLayer : layer.getTransform().getOpacity().getKeyframes()) {

            if (listLayer.startTime > startFrame) {
                listLayer.startTime = listLayer.startTime + increment;
            }

            if (listLayer.endTime > startFrame) {
                listLayer.endTime = listLayer.endTime + increment;
            }
        }

        // Anchor keyframes are shifted only for a ShapePath anchor, the same case that
        // getNextKeyTime reads.
        AnimatableValue<PointF, PointF> anchorPoint = layer.getTransform().getAnchor();
        if (anchorPoint instanceof ShapePath) {
            for (Keyframe<PointF> listLayer : ((ShapePath) anchorPoint).getKeyframes()) {

                if (listLayer.startTime > startFrame) {
                    listLayer.startTime = listLayer.startTime + increment;
                }

                if (listLayer.endTime > startFrame) {
                    listLayer.endTime = listLayer.endTime + increment;
                }
            }
        }

        // 遍历预编译组件子图层
        if (layer.getType().equals(Layer.Type.PreComp)) {
            // Precomp children are compared with the same startFrame and shifted by the same
            // increment, with no offset for the precomp's own timing.
            List<Layer> tempLayers = layer.getSource().getLayers(layer.getRefId());
            if (null != tempLayers) {
                for (Layer tempLayer : tempLayers) {
                    shiftLayer(tempLayer, startFrame, increment);

                }
            }
        }
    }

    /**
     * Copies times by index up to the shorter list, so extra keyframes on either side keep their
     * own times. Layer keyframes and transform keyframes take both start and end. Precomp
     * children are matched by index as well.
     */
    private static void copyLayerValues(Layer destLayer, Layer srcLayer) {
        // 图层关键帧
        for (int i = 0; i < Math.min(destLayer.getKeyframes().size(), srcLayer.getKeyframes().size()); i++) {
            // Only start and end times are copied; keyframe values are left as they are.
            destLayer.getKeyframes().get(i).startTime = srcLayer.getKeyframes().get(i).startTime;
            destLayer.getKeyframes().get(i).endTime = srcLayer.getKeyframes().get(i).endTime;
        }

        // position
        List<Keyframe<PointF>> layer2Postion = destLayer.getTransform().getPosition().getKeyframes();
        List<Keyframe<PointF>> layer3Postion = srcLayer.getTransform().getPosition().getKeyframes();
        for (int i = 0; i < Math.min(layer2Postion.size(), layer3Postion.size()); i++) {
            layer2Postion.get(i).startTime = layer3Postion.get(i).startTime;
            layer2Postion.get(i).endTime = layer3Postion.get(i).endTime;
        }

        // scale
        List<Keyframe<Integer>> layer2Scale = destLayer.getTransform().getScale().getKeyframes();
        List<Keyframe<Integer>> layer3Scale = srcLayer.getTransform().getScale().getKeyframes();
        for (int i = 0; i < Math.min(layer2Scale.size(), layer3Scale.size()); i++) {
            layer2Scale.get(i).startTime = layer3Scale.get(i).startTime;
            layer2Scale.get(i).endTime = layer3Scale.get(i).endTime;
        }

        // rotation
        List<Keyframe<ShapeData>> layer2Rotation = destLayer.getTransform().getRotation().getKeyframes();
        List<Keyframe<ShapeData>> layer3Rotation = srcLayer.getTransform().getRotation().getKeyframes();
        for (int i = 0; i < Math.min(layer2Rotation.size(), layer3Rotation.size()); i++) {
            layer2Rotation.get(i).startTime = layer3Rotation.get(i).startTime;
            layer2Rotation.get(i).endTime = layer3Rotation.get(i).endTime;
        }

        // opacity
        List<Keyframe<Float>> layer2Opacity = destLayer.getTransform().getOpacity().getKeyframes();
        List<Keyframe<Float>> layer3Opacity = srcLayer.getTransform().getOpacity().getKeyframes();
        for (int i = 0; i < Math.min(layer2Opacity.size(), layer3Opacity.size()); i++) {
            layer2Opacity.get(i).startTime = layer3Opacity.get(i).startTime;
            layer2Opacity.get(i).endTime = layer3Opacity.get(i).endTime;
        }

        // anchor
        AnimatableValue<PointF, PointF> layer2AnchorPoint = destLayer.getTransform().getAnchor();
        AnimatableValue<PointF, PointF> layer3AnchorPoint = srcLayer.getTransform().getAnchor();
        // Anchor times are copied only when both anchors are ShapePath.
        if (layer2AnchorPoint instanceof ShapePath
                && layer3AnchorPoint instanceof ShapePath) {
            for (int i = 0; i < Math.min(((ShapePath) layer2AnchorPoint).getKeyframes().size(),
                    ((ShapePath) layer3AnchorPoint).getKeyframes().size()); i++) {
                ((ShapePath) layer2AnchorPoint).getKeyframes().get(i).startTime = ((ShapePath) layer3AnchorPoint)
                        .getKeyframes().get(i).startTime;
                ((ShapePath) layer2AnchorPoint).getKeyframes().get(i).endTime = ((ShapePath) layer3AnchorPoint)
                        .getKeyframes().get(i).endTime;

            }
        }

        // 遍历预编译组件子图层
        if (destLayer.getType().equals(Layer.Type.PreComp)) {
            // Each layer's children come from its own source and refId; if either list is null, no
            // children are copied.
            List<Layer> layer2Precomps = destLayer.getSource().getLayers(destLayer.getRefId());
            List<Layer> layer3Precomps = srcLayer.getSource().getLayers(srcLayer.getRefId());
            if (null != layer2Precomps && null != layer3Precomps) {

                for (int i = 0; i < Math.min(layer2Precomps.size(), layer3Precomps.size()); i++) {

                    copyLayerValues(layer2Precomps.get(i), layer3Precomps.get(i));
                }
            }
        }

    }
}
