// Stand-in for the video-editing SDK's composition (an AE template): parsed from its JSON (fr/ip/op/w/h, assets, layers).
package com.rd.drawable;

import android.graphics.PointF;
import android.graphics.Rect;

import com.rd.drawable.model.animatable.AnimatableValue;
import com.rd.drawable.model.animatable.KeyframeValue;
import com.rd.drawable.model.animatable.ShapePath;
import com.rd.drawable.model.layer.Layer;
import com.rd.drawable.value.Keyframe;
import com.rd.drawable.value.ShapeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a JSON template: Parser.fromStream reads the whole stream, returns null on any read or
 * JSON error, and closes the stream only when asked. Duration is derived in ms, so fr 25, ip 0, op
 * 50 gives 2000. Assets with a layers array become precomposition layer lists, and the rest become
 * image entries. Each layer's ty picks its type (2 image, 0 precomp, else other), and its own
 * ip/op or the composition's give one visibility window. Each transform property becomes
 * keyframes: a bare value spans 0 to Float.MAX_VALUE, and a list holds each value from its t to
 * the next, the last ending at its own t.
 */
public class Composition {
    public static final Parser parser = new Parser();
    private final Map<String, ImageAssetInfo> mImages = new HashMap<>();
    private final Map<String, List<Layer>> mPrecomps = new HashMap<>();
    private final List<Layer> mLayers = new ArrayList<>();
    private final Rect mBounds = new Rect();
    private float mFrameRate, mStartFrame, mEndFrame, mDuration;
    private boolean mCacheEnabled;

    public Map<String, ImageAssetInfo> getImages() {
        return mImages;
    }

    public Map<String, ImageAssetInfo> getAssets() {
        return mImages;
    }

    public List<Layer> getLayers() {
        return mLayers;
    }

    /**
     * Layers of the precomposition asset refId, or null.
     */
    public List<Layer> getLayers(String refId) {
        return mPrecomps.get(refId);
    }

    public Rect getBounds() {
        return mBounds;
    }

    public float getFrameRate() {
        return mFrameRate;
    }

    public float getStartFrame() {
        return mStartFrame;
    }

    public float getEndFrame() {
        return mEndFrame;
    }

    /**
     * Length in ms, as read from the template (later set by the caller in its own unit).
     */
    public float getDuration() {
        return mDuration;
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }

    public void setCacheEnabled(boolean enabled) {
        mCacheEnabled = enabled;
    }

    public static class Parser {
        /**
         * The composition in the stream, or null when it is not a template.
         */
        public Composition fromStream(InputStream in, boolean close) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return parse(new JSONObject(out.toString("UTF-8")));
            } catch (IOException | JSONException e) {
                return null;
            } finally {
                if (close) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        private Composition parse(JSONObject json) throws JSONException {
            Composition c = new Composition();
            c.mFrameRate = (float) json.getDouble("fr");
            c.mStartFrame = (float) json.optDouble("ip", 0);
            c.mEndFrame = (float) json.getDouble("op");
            c.mDuration = (c.mEndFrame - c.mStartFrame) / c.mFrameRate * 1000f;
            c.mBounds.set(0, 0, json.optInt("w"), json.optInt("h"));
            JSONArray assets = json.optJSONArray("assets");
            for (int i = 0; assets != null && i < assets.length(); i++) {
                JSONObject a = assets.getJSONObject(i);
                String id = a.getString("id");
                if (a.has("layers")) {
                    c.mPrecomps.put(id, layers(c, a.getJSONArray("layers")));
                } else {
                    c.mImages.put(id, new ImageAssetInfo(id, a.optInt("w"), a.optInt("h"), a.optString("u"), a.optString("p")));
                }
            }
            c.mLayers.addAll(layers(c, json.getJSONArray("layers")));
            return c;
        }

        private List<Layer> layers(Composition c, JSONArray array) throws JSONException {
            List<Layer> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject l = array.getJSONObject(i);
                int ty = l.optInt("ty", -1);
                Layer.Type type = ty == 2 ? Layer.Type.Image : ty == 0 ? Layer.Type.PreComp : Layer.Type.Other;
                List<Keyframe<Float>> visible = new ArrayList<>();
                visible.add(new Keyframe<>(1f, (float) l.optDouble("ip", c.mStartFrame), (float) l.optDouble("op", c.mEndFrame)));
                JSONObject ks = l.optJSONObject("ks");
                if (ks == null) {
                    ks = new JSONObject();
                }
                List<Keyframe<float[]>> anchor = keyframes(ks.optJSONObject("a"));
                AnimatableValue<PointF, PointF> anchorValue = anchor.size() > 1 ? new ShapePath(points(anchor)) : new KeyframeValue<>(points(anchor));
                Layer.Transform t = new Layer.Transform(new KeyframeValue<>(points(keyframes(ks.optJSONObject("p")))),
                        new KeyframeValue<>(ints(keyframes(ks.optJSONObject("s")))),
                        new KeyframeValue<>(shapes(keyframes(ks.optJSONObject("r")))),
                        new KeyframeValue<>(floats(keyframes(ks.optJSONObject("o")))), anchorValue);
                list.add(new Layer(type, l.optString("nm"), l.optString("refId", null), c, visible, t));
            }
            return list;
        }

        /**
         * {"k": value} is one keyframe over all time; {"k": [{"t", "s"}, ...]} holds each value
         * from its t to the next t.
         */
        private List<Keyframe<float[]>> keyframes(JSONObject prop) throws JSONException {
            List<Keyframe<float[]>> list = new ArrayList<>();
            if (prop == null || !prop.has("k")) {
                return list;
            }
            Object k = prop.get("k");
            if (k instanceof JSONArray && ((JSONArray) k).length() > 0 && ((JSONArray) k).get(0) instanceof JSONObject) {
                JSONArray frames = (JSONArray) k;
                for (int i = 0; i < frames.length(); i++) {
                    JSONObject f = frames.getJSONObject(i);
                    float start = (float) f.getDouble("t");
                    float end = i + 1 < frames.length() ? (float) frames.getJSONObject(i + 1).getDouble("t") : start;
                    list.add(new Keyframe<>(numbers(f.opt("s")), start, end));
                }
            } else {
                list.add(new Keyframe<>(numbers(k), 0f, Float.MAX_VALUE));
            }
            return list;
        }

        private float[] numbers(Object v) throws JSONException {
            if (v instanceof JSONArray) {
                float[] out = new float[((JSONArray) v).length()];
                for (int i = 0; i < out.length; i++) {
                    out[i] = (float) ((JSONArray) v).getDouble(i);
                }
                return out;
            }
            return v instanceof Number ? new float[]{((Number) v).floatValue()} : new float[0];
        }

        private static float at(float[] v, int i) {
            return i < v.length ? v[i] : 0f;
        }

        private List<Keyframe<PointF>> points(List<Keyframe<float[]>> in) {
            List<Keyframe<PointF>> out = new ArrayList<>();
            for (Keyframe<float[]> k : in) {
                out.add(new Keyframe<>(new PointF(at(k.value, 0), at(k.value, 1)), k.startTime, k.endTime));
            }
            return out;
        }

        private List<Keyframe<Integer>> ints(List<Keyframe<float[]>> in) {
            List<Keyframe<Integer>> out = new ArrayList<>();
            for (Keyframe<float[]> k : in) {
                out.add(new Keyframe<>(Math.round(at(k.value, 0)), k.startTime, k.endTime));
            }
            return out;
        }

        private List<Keyframe<Float>> floats(List<Keyframe<float[]>> in) {
            List<Keyframe<Float>> out = new ArrayList<>();
            for (Keyframe<float[]> k : in) {
                out.add(new Keyframe<>(at(k.value, 0), k.startTime, k.endTime));
            }
            return out;
        }

        private List<Keyframe<ShapeData>> shapes(List<Keyframe<float[]>> in) {
            List<Keyframe<ShapeData>> out = new ArrayList<>();
            for (Keyframe<float[]> k : in) {
                out.add(new Keyframe<>(new ShapeData(k.value), k.startTime, k.endTime));
            }
            return out;
        }
    }
}
