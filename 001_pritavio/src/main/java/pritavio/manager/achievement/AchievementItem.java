/*
 * Node in an achievement tree. Each node starts locked and not achieved. Achieving a node unlocks
 * its direct children, and unachieving it locks them again. addChild and setParent each fill in
 * the other direction of the link, so either call leaves the parent and child consistent.
 */
package pritavio.manager.achievement;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class AchievementItem {

	protected boolean locked;
	protected boolean achieved;
	protected List<AchievementItem> children;
	protected AchievementItem parent;
	protected BufferedImage image;
	private final String name;
	
	public AchievementItem(String name) {
		this.name = name;
		this.locked = true;
		this.achieved = false;
		this.children = new ArrayList<AchievementItem>();
		this.parent = null;
	}

	public void addChild(AchievementItem child) {
		// contains falls back to equals, and this class does not override it, so this check
		// matches the same object only. Adding it a second time is ignored.
		if (this.children.contains(child)) {
			return;
		}
		this.children.add(child);
		child.setParent(this);
	}
	
	public void setParent(AchievementItem parent) {
		this.parent = parent;
		// The check stops a duplicate entry when setParent is reached through addChild, which has
		// already added the child.
		if (!parent.children.contains(this)) {
			parent.children.add(this);
		}
	}
	
	public void setParentOf(AchievementItem child) {
		child.setParent(this);
	}
	
	public void unlock() {
		this.locked = false;
	}
	
	public void lock() {
		this.locked = true;
	}
	
	public boolean isLocked() {
		return this.locked;
	}
	
	public void achieve() {
		this.achieved = true;
		// Reaches only direct children. Grandchildren stay locked until their own parent is
		// achieved.
		for (int i = 0; i < this.childCount(); i++) {
			this.child(i).unlock();
		}
	}
	
	public void unachieve() {
		this.achieved = false;
		for (int i = 0; i < this.childCount(); i++) {
			this.child(i).lock();
		}
	}
	
	public final String name() {
		return this.name;
	}
	
	public boolean isAchieved() {
		return this.achieved;
	}
	
	public boolean hasChildren() {
		if (this.childCount() != 0) {
			return true;
		}
		return false;
	}
	
	public int childCount() {
		return this.children.size();
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<AchievementItem> children() {
		return this.children;
	}
	
	public AchievementItem child(int index) {
		return this.children.get(index);
	}
	
	public boolean hasParent() {
		if (this.parent != null) {
			return true;
		}
		return false;
	}
	
	public AchievementItem parent() {
		return this.parent;
	}
	
	public BufferedImage image() {
		return this.image;
	}
	
	public void setImage(BufferedImage image) {
		this.image = image;
	}
	
	
}
