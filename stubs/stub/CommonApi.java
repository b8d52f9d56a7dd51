// A stand-in for the app's server, used by the tests and the start command: endpoints more than one area calls.
package stub;

import static stub.Stub.*;

class CommonApi {
	static void register() {
		// the tags a player can be rated with (OrderCommentActivity, CommentActivity): LaberList
		on("/api/tagtest/to_tag_list", r -> json("arrays", list("ratingTags")));
	}
}
