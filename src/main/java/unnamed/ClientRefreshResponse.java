package unnamed;

/**
 * Carries only code and msg. ClientManagerActivity reloads its first page on code 0; nothing in
 * the app posts it.
 */
public class ClientRefreshResponse extends BaseResult {

}
