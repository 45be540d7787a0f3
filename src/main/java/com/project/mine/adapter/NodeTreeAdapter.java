/*
 * Shows a tree of Node objects as a flat list in which only expanded branches contribute rows.
 * nodes is the list the adapter displays; clicking a row calls toggleNode, which splices a node's
 * direct children in after it or, on collapse, removes its children together with any expanded
 * descendants through collapseNode. Rows are indented by node level, and a click on the name text
 * goes to textItemListener with the node cast to Dept.
 */
package com.project.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.widgets.expendlist.Dept;
import com.project.base.widgets.expendlist.Node;
import com.project.mine.R;

import java.util.LinkedList;
import java.util.List;

public class NodeTreeAdapter extends BaseQuickAdapter<Node, BaseViewHolder> {

    public int indentPx;
    public LinkedList<Node> nodes;

    public NodeTreeAdapter(int layoutResId, @Nullable LinkedList<Node> nodes, Context context) {
        super(layoutResId, nodes);

        this.nodes=nodes;

        // Converts 10dp to pixels with rounding; at density 2.0 that is 20.5, cut to 20.
        indentPx = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    @Override
    public void convert(BaseViewHolder helper, Node item) {


        helper.itemView.setOnClickListener(v -> {

            // Reads the position at click time instead of capturing it at bind time, because
            // inserts and removals shift rows; a negative value means the holder has no position
            // and the click is ignored.
            int pos = helper.getAdapterPosition();
            if (pos < 0) return;
            toggleNode(pos);
        });

        ImageView imageView=   helper.itemView.findViewById(R.id.iv_expend);

        TextView textView= helper.itemView.findViewById(R.id.item_tv_name);


        helper.setText(R.id.item_tv_name, item.getName());
        // An icon value of -1 hides the arrow but keeps its space, so names at the same level stay
        // aligned.
        if (item.getIcon() == -1) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(item.getIcon());
        }

        // Left padding grows with depth; at 20px per level, a level-3 node starts 60px in.
        textView.setPadding(indentPx * item.getLevel(), 5, 5, 5);

        textView.setOnClickListener(v -> {
            if (textItemListener != null) {
                textItemListener.onTextItemClick(textView,(Dept)item);
            }
        });
    }


    @Override
    public int getItemCount() {
        return nodes.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnTextItemListener {
        void onTextItemClick(TextView textView, Dept dept);
    }

    public void setOnTextItemListener(OnTextItemListener listener) {
        this.textItemListener = listener;
    }

    public OnTextItemListener textItemListener;


    private void toggleNode(int pos) {
        // Leaves do nothing, since they have no children to show or hide.
        Node n = (Node) nodes.get(pos);
        if (n == null || n.isLeaf()) return;
        boolean isExpand = n.isExpand();
        if (isExpand) {
            List<Node> ns = n.getChildren();
            int size = ns.size();
            for (int i = 0; i < size; ++i) {
                Node _n = ns.get(i);
                // Each child is at pos + 1 once the ones before it are gone; its expanded
                // descendants sit directly after it and are removed first so no orphaned rows stay
                // behind.
                if (_n.isExpand()) collapseNode(_n, pos + 1);
                nodes.remove(pos + 1);
            }
        } else {
            List<Node> ns = n.getChildren();
            // Only the direct children are inserted; they were set collapsed when this node last
            // closed, so they appear closed.
            nodes.addAll(pos + 1, ns);
        }
        n.setExpand(!isExpand);

         // Refreshes the whole list, because the number of rows inserted or removed varies with
         // how deep the tree was open.
         notifyDataSetChanged();
    }

    private void collapseNode(Node n, int pos) {
        // Marks the node closed so it shows collapsed if its parent is opened again.
        n.setExpand(false);
        List<Node> ns = n.getChildren();
        int size = ns.size();
        for (int i = 0; i < size; ++i) {
            Node _n = ns.get(i);
            // Works like toggleNode one level down: each child sits at pos + 1 after its siblings
            // before it are removed, and its own expanded subtree is cleared first.
            if (_n.isExpand()) collapseNode(_n, pos + 1);
            nodes.remove(pos + 1);
        }
    }



}
