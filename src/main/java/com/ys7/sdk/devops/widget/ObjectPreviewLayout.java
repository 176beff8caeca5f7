/*
 * Shows the declared fields of an object as rows in a RecyclerView, read by reflection, and lets
 * the user drill into field values. Tapping a string or simple value opens it as text, while a
 * List or Map opens as JSON. Any other value becomes a new Node appended after the current one and
 * is then shown. The Nodes form a doubly linked navigation chain. Back and goBack move to
 * currentNode.prev, and reload returns to headNode. showNode is the single place that rebuilds the
 * items list and notifies the adapter.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.util.GsonUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectPreviewLayout extends FrameLayout {

    private TextView classNameView;
    private ImageView backButton;
    /**
     * Tag used when logging a failure to read a field in Item.
     */
    private static String TAG = "ObjectPreview";

    public ObjectPreviewLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Runs from each constructor after the field initializers, so adapter and items already exist
     * when the RecyclerView is wired here.
     */
    private void initViews() {
        View root = inflate(getContext(), R.layout.mdp_object_preview_layout, this);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        classNameView = root.findViewById(R.id.tv_clazz);
        backButton = root.findViewById(R.id.btn_back);
        root.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any object has been shown there is nothing to go back from.
                if (currentNode == null) {
                    return;
                }
                showNode(currentNode.prev);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Jumps to the root object and re-reads its fields, picking up values that changed since the
     * last display.
     */
    public void reload() {
        showNode(headNode);
    }

    /**
     * 预览某个对象的属性信息
     */
    public void showObject(Object object) {
        // Clearing head and tail makes prependNode start a fresh chain; if object is null,
        // showNode ignores the node and the previous display and currentNode stay.
        headNode = null;
        tailNode = null;
        Node node = prependNode(object);
        showNode(node);
    }

    public void goBack() {
        if (currentNode == null) {
            return;
        }
        showNode(currentNode.prev);
    }

    /**
     * headNode is the object given to showObject, currentNode is the one on screen, and tailNode
     * is the last node appended or prepended.
     */
    transient Node currentNode;
    transient Node headNode;
    transient Node tailNode;

    /**
     * Links after currentNode, not after tailNode, so anything that followed currentNode is cut
     * off: with A→B→C, going back to A and tapping D leaves A→D, with tailNode D.
     */
    Node appendNode(Object value) {
        Node node = new Node(currentNode, value, null);
        tailNode = node;
        if (currentNode == null) {
            headNode = node;
        } else {
            currentNode.next = node;
        }
        return node;
    }

    /**
     * Called by showObject after head and tail are cleared, so the new node becomes both head and
     * tail.
     */
    Node prependNode(Object value) {
        Node oldHead = headNode;
        Node node = new Node(null, value, oldHead);
        headNode = node;
        if (oldHead == null) {
            tailNode = node;
        } else {
            oldHead.prev = node;
        }
        return node;
    }

    public ObjectPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private List<Item> items = new ArrayList<>();
    private Gson gson = GsonUtil.createGson();
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            View convertView = holder.itemView;

            Item item = items.get(position);
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the Item from the latest bind, set below, so a recycled row
                    // acts on the field it currently shows.
                    Object obj = view.getTag();
                    if (!(obj instanceof Item)) {
                        return;
                    }
                    Item itemObj = (Item) obj;
                    if (itemObj.simple || ((itemObj.value instanceof String))) {
                        //简单类型或者字符串类型
                        LogDetailActivity.openStringContent(String.valueOf(itemObj.value));
                        return;
                    }

                    // If Gson throws while serialising, the collection is browsed field by field
                    // like any other object.
                    if ((itemObj.value instanceof List) || (itemObj.value instanceof Map)) {
                        //对于集合或者Map类型，尝试转换成一个JSON字符串预览
                        try {
                            String jsonStr = gson.toJson(itemObj.value);
                            LogDetailActivity.openStringContent(jsonStr);
                        } catch (Throwable e) {
                            Node node = appendNode(itemObj.value);
                            showNode(node);
                        }
                        return;
                    }
                    Node node = appendNode(itemObj.value);
                    showNode(node);
                }
            });

            convertView.setTag(item);
            TextView contentTv = convertView.findViewById(R.id.tv_log_content);

            StringBuilder sb = new StringBuilder();
            sb.append(item.fieldName);
            sb.append("=");
            boolean underline = false;
            // A null value shows its declared type, e.g. "name=String(null)".
            if (item.value == null) {
                sb.append(item.typeName);
                sb.append("(");
                sb.append("null");
                sb.append(")");
            } else {
                if ((item.value instanceof String)) {
                    // Underlined rows are those whose tap opens a detail: strings and complex
                    // objects.
                    underline = true;
                    String value = item.value.toString();
                    // Only the row text is cut to 220 characters; a tap still opens the full
                    // string.
                    if (value.length() > 220) {
                        value = value.substring(0, 220);
                    }
                    sb.append("\"");
                    sb.append(value);
                    sb.append("\"");
                } else {
                    // Simple values print directly, e.g. "count=5", while other objects show type
                    // and hash, e.g. "user=User(@12345)".
                    if (item.simple) {
                        sb.append(item.value);
                    } else {
                        underline = true;
                        //复杂类型
                        sb.append(item.typeName);
                        sb.append("(");
                        sb.append("@");
                        sb.append(item.value.hashCode());
                        sb.append(")");
                    }
                }
            }
            contentTv.setText(sb);

            // Checked on every bind, so rows follow the current night-mode setting for text
            // colour.
            boolean isDarkMode = (getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
            int darkTextColor = isDarkMode ? Color.WHITE : Color.BLACK;

            contentTv.setTextColor(darkTextColor);
            // Rows are recycled, so every bind sets or clears the underline flag, keeping the others.
            if (underline) {
                contentTv.setPaintFlags(contentTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                contentTv.setPaintFlags(contentTv.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(
                    R.layout.mdp_object_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
    };

    public ObjectPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ObjectPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Nodes or values that are null are ignored and leave the display unchanged. getDeclaredFields
     * lists the runtime class's own fields, including static ones, but not inherited fields. The
     * back button is hidden only on a node with no prev.
     */
    private void showNode(Node node) {
        if (node == null) {
            return;
        }
        if (node.value == null) {
            return;
        }
        currentNode = node;
        if (currentNode.prev == null) {
            backButton.setVisibility(GONE);
        } else {
            backButton.setVisibility(VISIBLE);
        }
        Object object = node.value;
        Class clz = object.getClass();
        if (classNameView != null) {
            classNameView.setText(clz.getSimpleName());
        }
        Field[] fields = clz.getDeclaredFields();
        List<Item> fieldNewDataList = new ArrayList<>();
        for (Field field : fields) {
            Item info = new Item(field, object);
            fieldNewDataList.add(info);
        }
        // The whole old range is reported removed and the new range inserted, so every row is
        // rebound.
        int oldSize = items.size();
        if (oldSize > 0) {
            adapter.notifyItemRangeRemoved(0, oldSize);
        }
        items.clear();
        items.addAll(fieldNewDataList);
        int newSize = items.size();
        if (newSize > 0) {
            adapter.notifyItemRangeInserted(0, newSize);
        }
    }

    /**
     * One step in the navigation chain, holding the object whose fields are listed.
     */
    private static class Node {
        Node prev;
        Object value;
        Node next;

        Node(Node prev, Object value, Node next) {
            this.value = value;
            this.next = next;
            this.prev = prev;
        }
    }

    /**
     * A snapshot of one field taken when showNode runs; later changes to the field appear only
     * after reload or another showNode.
     */
    private static class Item {
        String fieldName;
        String typeName;
        boolean simple;
        Object value;

        Item(Field field, Object holder) {
            try {
                // Required to read private fields of the inspected object.
                field.setAccessible(true);
                Class clz = field.getType();
                fieldName = field.getName();
                typeName = clz.getSimpleName();
                Object obj = field.get(holder);
                if (obj == null) {
                    value = null;
                    simple = false;
                    return;
                }
                if (clz.isPrimitive()) {
                    simple = true;
                    value = obj;
                } else if ((obj instanceof Double) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Boolean)) {
                    simple = true;
                    value = obj;
                } else {
                    value = obj;
                    simple = false;
                }
            } catch (Exception e) {
                YLog.error("YLOG", getLogTag(), e);
            }
        }
    }
}
