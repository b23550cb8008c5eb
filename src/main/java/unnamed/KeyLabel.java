/*
 * Sprite whose mode, taken from its flags, selects a pair of images: onAttached loads both from
 * the shared image table, onReset shows the first and onEnter shows the second. getImageIndex
 * returns the table index of the second image for each mode, with 32 for unknown modes.
 */
package unnamed;

public class KeyLabel extends Sprite {

	public int mode;
	public boolean enabled = true;
	public final void init() {
		mode = this.flags;
	}

	/**
	 * Matches the imageAlt2 index that onAttached picks for the same mode, e.g. mode 6 gives 33.
	 */
	public int getImageIndex() {
		int index = 0;
		switch (mode) {
		case 0:
			index = 64;
			break;
		case 1:
			index = 65;
			break;
		case 2:
			index = 66;
			break;
		case 3:
			index = 67;
			break;
		case 4:
			index = 68;
			break;
		case 5:
			index = 69;
			break;
		case 6:
			index = 33;
			break;
		case 7:
			index = 34;
			break;
		default:
			index = 32;
			break;
		}
		return index;
	}

	public void onAttached() {
		// Every branch leaves enabled false, so isExtended returns false after this runs unless
		// the public field is set again.
		enabled = false;
		switch (mode) {
		case 0:
			this.imageAlt = GameCore.images[79];
			this.imageAlt2 = GameCore.images[64];
			enabled = false;
			break;
		case 1:
			this.imageAlt = GameCore.images[77];
			this.imageAlt2 = GameCore.images[65];
			break;
		case 2:
			this.imageAlt = GameCore.images[80];
			this.imageAlt2 = GameCore.images[66];
			break;
		case 3:
			this.imageAlt = GameCore.images[81];
			this.imageAlt2 = GameCore.images[67];
			break;
		case 4:
			this.imageAlt = GameCore.images[73];
			this.imageAlt2 = GameCore.images[68];
			break;
		case 5:
			this.imageAlt = GameCore.images[74];
			this.imageAlt2 = GameCore.images[69];
			break;
		case 6:
			this.imageAlt = GameCore.images[75];
			this.imageAlt2 = GameCore.images[33];
			break;
		case 7:
			this.imageAlt = GameCore.images[76];
			this.imageAlt2 = GameCore.images[34];
			break;
		default:
			this.imageAlt = GameCore.images[32];
			this.imageAlt2 = GameCore.images[32];
			break;
		}
	}

	public void onReset() {
		this.image = imageAlt;
	}

	public void onEnter() {
		this.image = imageAlt2;
	}

	public boolean isExtended() {
		return enabled;
	}

	public KeyLabel(byte x, byte y, byte flags) {
		super(x, y, flags);
		onAttached();
	}

}
